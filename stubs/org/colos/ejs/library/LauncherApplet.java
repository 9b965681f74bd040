// Stand-in for the runtime library's LauncherApplet (org.colos.ejs.library), written from the
// calls in src/main/java/branozo.
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlFrame;

/**
 * An applet that runs a model, with the model's window captured into the applet.
 */
public class LauncherApplet extends JApplet {
  protected AbstractModel _model = null;
  protected Simulation _simulation = null;
  protected View _view = null;

  /** The Frame that holds this applet, or null. */
  public Frame getParentFrame() {
    return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
  }

  /**
   * Moves the content of the model's window into this applet; the window itself never shows.
   */
  public void captureWindow(AbstractModel model, String windowName) {
    ControlFrame window = (ControlFrame) model.getView().getElement(windowName);
    JFrame frame = (JFrame) window.getObject();
    window.capture();
    Container content = frame.getContentPane();
    frame.setContentPane(new JPanel());
    setContentPane(content);
    validate();
  }
}
