// Stand-in for the runtime library's InteractiveTrace (org.opensourcephysics.displayejs), written
// from what src/main/java/branozo does with it.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * The points a body has passed through, drawn as a line when connected, else as dots. With
 * norepeat a point equal to the last one is not added.
 */
public class InteractiveTrace implements Drawable {
  private final List<double[]> points = new ArrayList<>();
  public boolean norepeat = false, connected = true;
  public Color color = Color.BLACK;
  public float stroke = 1;

  public synchronized void addPoint(double x, double y) {
    if (norepeat && !points.isEmpty()) {
      double[] last = points.get(points.size() - 1);
      if (last[0] == x && last[1] == y) return;
    }
    points.add(new double[] { x, y });
  }

  public synchronized void clear() { points.clear(); }

  public synchronized void draw(PlottingPanel2D panel, Graphics2D g) {
    g.setColor(color);
    g.setStroke(new BasicStroke(stroke, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
    Path2D path = new Path2D.Double();
    for (double[] point : points) {
      double px = panel.toPixelX(point[0]), py = panel.toPixelY(point[1]);
      if (!connected) g.fill(new Ellipse2D.Double(px - stroke, py - stroke, 2 * stroke, 2 * stroke));
      else if (path.getCurrentPoint() == null) path.moveTo(px, py);
      else path.lineTo(px, py);
    }
    if (connected) g.draw(path);
  }

  public synchronized double[] getExtent() {
    if (points.isEmpty()) return null;
    double[] extent = { Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE };
    for (double[] point : points) {
      extent[0] = Math.min(extent[0], point[0]);
      extent[1] = Math.max(extent[1], point[0]);
      extent[2] = Math.min(extent[2], point[1]);
      extent[3] = Math.max(extent[3], point[1]);
    }
    return extent;
  }
}
