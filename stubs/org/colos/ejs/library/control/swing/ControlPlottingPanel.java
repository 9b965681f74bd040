// Stand-in for the runtime library's ControlPlottingPanel (org.colos.ejs.library.control.swing),
// written from what src/main/java/branozo does with it.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * A PlottingPanel2D whose children are the shapes and traces drawn in it.
 */
public class ControlPlottingPanel extends ControlElement {
  private final PlottingPanel2D panel = new PlottingPanel2D();

  public Object getObject() { return panel; }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "title": panel.title = (String) value; break;
      case "titleX": panel.titleX = (String) value; break;
      case "titleY": panel.titleY = (String) value; break;
      case "minimumX": panel.minimumX = toDouble(value); break;
      case "maximumX": panel.maximumX = toDouble(value); break;
      case "minimumY": panel.minimumY = toDouble(value); break;
      case "maximumY": panel.maximumY = toDouble(value); break;
      case "autoscaleX": panel.autoscaleX = toBoolean(value); break;
      case "autoscaleY": panel.autoscaleY = toBoolean(value); break;
      case "square": panel.square = toBoolean(value); break;
      default: return;
    }
    panel.repaint();
  }

  protected void add(ControlElement child, String position) {
    panel.addDrawable((Drawable) child.getObject());
  }

  protected void updated() { panel.repaint(); }
}
