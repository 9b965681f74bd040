// Stand-in for the runtime library's ControlShape2D (org.colos.ejs.library.control.drawing2d),
// written from what src/main/java/branozo does with it.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Color;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementShape;

/**
 * An ElementShape drawn in the plotting panel that is its parent.
 */
public class ControlShape2D extends ControlElement {
  private final ElementShape shape = new ElementShape();

  public Object getObject() { return shape; }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "x": shape.x = toDouble(value); break;
      case "y": shape.y = toDouble(value); break;
      case "sizeX": shape.sizeX = toDouble(value); break;
      case "sizeY": shape.sizeY = toDouble(value); break;
      case "pixelSize": shape.pixelSize = toBoolean(value); break;
      case "lineColor": shape.lineColor = (Color) value; break;
      case "fillColor": shape.fillColor = (Color) value; break;
      case "lineWidth": shape.lineWidth = (float) toDouble(value); break;
      default: break;
    }
  }
}
