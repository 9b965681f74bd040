/*
 * Checks that closing the model's window through a WINDOW_CLOSING event ends the run for good: the
 * simulation stops, the model's solver field is cleared, and Play no longer starts anything.
 */
package branozo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowEvent;
import java.lang.reflect.Field;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

class ExitTest {
  @Test
  void closingTheWindowStopsTheRunForGoodAndFreesTheSolver() throws Exception {
    try (Program program = new Program()) {
      program.click(program.view.startStopButton);
      assertTrue(program.model._simulation.isPlaying());
      // Closing runs onExit; without exit the test's JVM goes on
      program.view.getElement("drawingFrame").setProperty("exit", "false");
      JFrame frame = (JFrame) program.view.drawingFrame;
      Program.onEdt(() -> { frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)); return null; });
      assertFalse(program.model._simulation.isPlaying());
      // The solver field is read by reflection, with setAccessible, whatever its access modifier.
      Field solver = ballistics.class.getDeclaredField("_ODEi_evolution1");
      solver.setAccessible(true);
      assertNull(solver.get(program.model));
      // Simulation.exit has set its exited flag, so play() returns at once.
      program.click(program.view.startStopButton);
      assertFalse(program.model._simulation.isPlaying());
    }
  }
}
