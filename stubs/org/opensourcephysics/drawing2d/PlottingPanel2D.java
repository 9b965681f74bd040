// Stand-in for the runtime library's PlottingPanel2D (org.opensourcephysics.drawing2d), written
// from what src/main/java/branozo does with it: a plain Swing panel that draws its children.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * A plot: a title, a frame with numbers on its axes and the axis titles, and the things drawn in
 * it. The range runs from minimum to maximum; with autoscale it grows to take in all that is
 * drawn. With square set, both axes have the same scale.
 */
public class PlottingPanel2D extends JPanel {
  private static final int LEFT = 70, RIGHT = 20, TOP = 30, BOTTOM = 50;

  private final List<Drawable> drawables = new ArrayList<>();
  public String title = "", titleX = "", titleY = "";
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  public boolean autoscaleX = false, autoscaleY = false, square = false;
  // The range in use while painting
  private double xMin, xMax, yMin, yMax;

  public PlottingPanel2D() {
    setBackground(Color.WHITE);
  }

  public void addDrawable(Drawable drawable) { drawables.add(drawable); }

  /** The range shown now as {minX, maxX, minY, maxY}. */
  public double[] getRange() {
    xMin = minimumX;
    xMax = maximumX;
    yMin = minimumY;
    yMax = maximumY;
    for (Drawable drawable : drawables) {
      double[] extent = drawable.getExtent();
      if (extent == null) continue;
      if (autoscaleX) {
        xMin = Math.min(xMin, extent[0]);
        xMax = Math.max(xMax, extent[1]);
      }
      if (autoscaleY) {
        yMin = Math.min(yMin, extent[2]);
        yMax = Math.max(yMax, extent[3]);
      }
    }
    if (xMax <= xMin) { xMin -= 1; xMax += 1; }
    if (yMax <= yMin) { yMin -= 1; yMax += 1; }
    if (square) {
      double width = Math.max(1, getWidth() - LEFT - RIGHT), height = Math.max(1, getHeight() - TOP - BOTTOM);
      double unitsPerPixel = Math.max((xMax - xMin) / width, (yMax - yMin) / height);
      double xCentre = (xMin + xMax) / 2, yCentre = (yMin + yMax) / 2;
      xMin = xCentre - unitsPerPixel * width / 2;
      xMax = xCentre + unitsPerPixel * width / 2;
      yMin = yCentre - unitsPerPixel * height / 2;
      yMax = yCentre + unitsPerPixel * height / 2;
    }
    return new double[] { xMin, xMax, yMin, yMax };
  }

  public double toPixelX(double x) {
    return LEFT + (x - xMin) / (xMax - xMin) * (getWidth() - LEFT - RIGHT);
  }

  public double toPixelY(double y) {
    return getHeight() - BOTTOM - (y - yMin) / (yMax - yMin) * (getHeight() - TOP - BOTTOM);
  }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    getRange();
    int left = LEFT, top = TOP, right = getWidth() - RIGHT, bottom = getHeight() - BOTTOM;
    FontMetrics metrics = g.getFontMetrics();
    g.setColor(Color.BLACK);
    g.drawString(title, (getWidth() - metrics.stringWidth(title)) / 2, top - 10);
    g.drawString(titleX, (left + right - metrics.stringWidth(titleX)) / 2, getHeight() - 10);
    Graphics2D rotated = (Graphics2D) g.create();
    rotated.rotate(-Math.PI / 2);
    rotated.drawString(titleY, -(top + bottom + metrics.stringWidth(titleY)) / 2, 15);
    rotated.dispose();
    double xStep = tickStep(xMax - xMin), yStep = tickStep(yMax - yMin);
    for (double x = Math.ceil(xMin / xStep) * xStep; x <= xMax; x += xStep) {
      int px = (int) Math.round(toPixelX(x));
      String label = tickLabel(x, xStep);
      g.drawLine(px, bottom, px, bottom + 4);
      g.drawString(label, px - metrics.stringWidth(label) / 2, bottom + 6 + metrics.getAscent());
    }
    for (double y = Math.ceil(yMin / yStep) * yStep; y <= yMax; y += yStep) {
      int py = (int) Math.round(toPixelY(y));
      String label = tickLabel(y, yStep);
      g.drawLine(left - 4, py, left, py);
      g.drawString(label, left - 6 - metrics.stringWidth(label), py + metrics.getAscent() / 2);
    }
    g.drawRect(left, top, right - left, bottom - top);
    g.clipRect(left, top, right - left, bottom - top);
    for (Drawable drawable : drawables) drawable.draw(this, g);
    g.dispose();
  }

  /** A step of 1, 2 or 5 times a power of ten that gives about five ticks. */
  private static double tickStep(double range) {
    double power = Math.pow(10, Math.floor(Math.log10(range / 5)));
    double ratio = range / 5 / power;
    return (ratio < 1.5 ? 1 : ratio < 3.5 ? 2 : ratio < 7.5 ? 5 : 10) * power;
  }

  private static String tickLabel(double value, double step) {
    int decimals = Math.max(0, (int) -Math.floor(Math.log10(step)));
    return String.format(java.util.Locale.ROOT, "%." + decimals + "f", Math.abs(value) < step / 1e6 ? 0 : value);
  }
}
