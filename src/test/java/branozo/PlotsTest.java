/*
 * Plays the default drop to the ground and checks the bounds of the two traces and of the right
 * plot, then that Reset view shrinks both traces back to the launch point.
 */
package branozo;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.displayejs.InteractiveTrace;

class PlotsTest {
  @Test
  void aRunDrawsBothTracesAndResetViewEmptiesThem() throws InterruptedException {
    try (Program program = new Program()) {
      ballisticsView view = program.view;
      program.playToTheGround();
      ballistics model = program.model;
      // The extents read as min x, max x, min y, max y: altitude over time spans 0 to t and the
      // landing altitude up to 100.
      assertArrayEquals(new double[] { 0, model.t, model.altitude, 100 }, extent(view.trace2), 1e-9);
      assertArrayEquals(new double[] { 0, model.xDisplay2D, model.yDisplay2D, 0 }, extent(view.trace), 1e-6);
      // After the impact the right plot follows the bounds that it set
      assertArrayEquals(new double[] { -0.05 * model.t, 1.05 * model.t, -5, 105 },
          Program.onEdt(view.rightPlottingPanel::getRange), 1e-9);

      program.click(view.resetView);
      assertArrayEquals(new double[] { 0, 0, 100, 100 }, extent(view.trace2), 1e-6);
      assertArrayEquals(new double[] { 0, 0, 0, 0 }, extent(view.trace), 1e-6);
    }
  }

  private static double[] extent(InteractiveTrace trace) {
    return Program.onEdt(trace::getExtent);
  }
}
