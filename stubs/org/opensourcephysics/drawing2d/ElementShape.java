// Stand-in for the runtime library's ElementShape (org.opensourcephysics.drawing2d), written from
// what src/main/java/branozo does with it.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

/**
 * An ellipse centred at (x, y), sizeX by sizeY in pixels when pixelSize is set, else in the
 * panel's units; filled with fillColor (if any) and outlined with lineColor.
 */
public class ElementShape implements Drawable {
  public double x = 0, y = 0, sizeX = 0.1, sizeY = 0.1;
  public boolean pixelSize = false;
  public Color lineColor = Color.BLACK, fillColor = null;
  public float lineWidth = 1;

  public void draw(PlottingPanel2D panel, Graphics2D g) {
    double width = pixelSize ? sizeX : Math.abs(panel.toPixelX(x + sizeX) - panel.toPixelX(x));
    double height = pixelSize ? sizeY : Math.abs(panel.toPixelY(y + sizeY) - panel.toPixelY(y));
    Ellipse2D shape = new Ellipse2D.Double(panel.toPixelX(x) - width / 2, panel.toPixelY(y) - height / 2, width, height);
    if (fillColor != null) {
      g.setColor(fillColor);
      g.fill(shape);
    }
    g.setColor(lineColor);
    g.setStroke(new BasicStroke(lineWidth));
    g.draw(shape);
  }

  public double[] getExtent() {
    return new double[] { x, x, y, y };
  }
}
