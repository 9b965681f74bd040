// Stand-in for the runtime library's ControlTrace (org.colos.ejs.library.control.displayejs),
// written from what src/main/java/branozo does with it.
package org.colos.ejs.library.control.displayejs;

import java.awt.Color;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * An InteractiveTrace that adds the point (x, y) on each update of the view.
 */
public class ControlTrace extends ControlElement {
  private final InteractiveTrace trace = new InteractiveTrace();
  private double x = 0, y = 0;

  public Object getObject() { return trace; }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "x": x = toDouble(value); break;
      case "y": y = toDouble(value); break;
      case "norepeat": trace.norepeat = toBoolean(value); break;
      case "connected": trace.connected = toBoolean(value); break;
      case "color": trace.color = (Color) value; break;
      case "stroke": trace.stroke = (float) toDouble(value); break;
      default: break;
    }
  }

  protected void updated() { trace.addPoint(x, y); }
}
