// Part of the stand-in for the runtime library's 2D drawing (org.opensourcephysics.drawing2d):
// what a PlottingPanel2D needs of the things it draws.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

public interface Drawable {
  /** Draws this in the panel's coordinates. */
  void draw(PlottingPanel2D panel, Graphics2D g);

  /** The extent of what is drawn as {minX, maxX, minY, maxY}, or null when there is nothing. */
  double[] getExtent();
}
