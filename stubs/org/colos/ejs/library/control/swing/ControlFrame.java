// Stand-in for the runtime library's ControlFrame (org.colos.ejs.library.control.swing), written
// from what src/main/java/branozo does with it: a window of the view.
package org.colos.ejs.library.control.swing;

import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

/**
 * A JFrame. Closing it runs its onExit action and, with exit set, ends the program. With
 * waitForReset it shows only once the view has been reset; once captured by an applet it never
 * shows.
 */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private String onExit = null;
  private boolean exit = false;
  private boolean visible = false;
  private boolean waitForReset = false;
  private boolean captured = false;

  public ControlFrame() {
    frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        actionPerformed(onExit);
        if (exit) System.exit(0);
      }
    });
  }

  public Object getObject() { return frame; }

  /** The view has been reset: a window that waits for it may show now. */
  public void resetDone() {
    waitForReset = false;
    showIfWanted();
  }

  /** An applet has taken the content of this window, which never shows. */
  public void capture() {
    captured = true;
    showIfWanted();
  }

  private void showIfWanted() {
    frame.setVisible(visible && !captured && !waitForReset);
  }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle((String) value); break;
      case "layout": frame.getContentPane().setLayout(layoutOf((String) value, frame.getContentPane())); break;
      case "location": {
        String[] xy = ((String) value).split(",");
        Rectangle screen = EjsControl.getDefaultScreenBounds();
        int x = Integer.parseInt(xy[0].trim()), y = Integer.parseInt(xy[1].trim());
        if (screen != null) frame.setLocation(screen.x + x, screen.y + y);
        else frame.setLocation(x, y);
        break;
      }
      case "size": {
        String[] size = ((String) value).split(",");
        frame.setSize(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
        break;
      }
      case "visible":
        visible = toBoolean(value);
        showIfWanted();
        break;
      case "resizable": frame.setResizable(toBoolean(value)); break;
      case "exit": exit = toBoolean(value); break;
      case "onExit": onExit = (String) value; break;
      case "waitForReset": waitForReset = toBoolean(value); break;
      default: break;
    }
  }
}
