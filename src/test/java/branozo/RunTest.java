/*
 * Runs the default drop and a launched shot to the ground, steps once while paused, and checks the
 * two resets: Reset view returns to the launch keeping the inputs, while the general reset also
 * brings back every default. Each test builds its own Program, so runs never share a model, and
 * Program.close pauses and disposes the window afterwards.
 */
package branozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RunTest {
  @Test
  void playRunsToTheGroundAndStopsThere() throws InterruptedException {
    try (Program program = new Program()) {
      program.click(program.view.startStopButton);
      assertEquals("Pause", program.view.startStopButton.getText());
      program.waitUntilPaused();
      ballistics model = program.model;
      assertEquals("Play", program.view.startStopButton.getText());
      // A body dropped from 100 m lands after about 4.517 s, close to sqrt(2·100/9.81) ≈ 4.515 s
      // for a plain free fall.
      assertEquals(4.517, model.t, 0.001);
      // The impact event is found within its tolerance
      assertEquals(0.0, model.altitude, 0.001);
      assertEquals(0.0155, model.xDisplay2D, 0.0001);
      assertEquals(-0.1728, model.yDisplay2D, 0.0001);
      assertEquals("Earth motion = 1484", program.text(program.view.earthSurfaceDisplacement));
      // A body let go falls from the start: its peak is the launch height
      assertEquals(100.0, model.peakAltitude, 1e-9);
      // The altitude plot's bounds pad its data by 5%: -5 below 0 for a 100 m range, and 1.05·t on
      // the time axis.
      assertEquals(-5.0, model.altitudeOverTimeMinY, 1e-9);
      assertEquals(1.05 * model.t, model.altitudeOverTimeMaxX, 1e-9);
    }
  }

  @Test
  void aLaunchedBodyPeaksAndLandsEastOrNorth() throws InterruptedException {
    try (Program program = new Program()) {
      program.type(program.view.launchSpeed, "50");
      program.type(program.view.launchElevation, "60");
      program.playToTheGround();
      ballistics model = program.model;
      // Speed 50 at elevation 60 gives an upward speed of about 43.3 m/s and a horizontal one of
      // 25 m/s; 25 · 10.74 ≈ 268, matching the range.
      assertEquals(10.74, model.t, 0.01);
      assertEquals(268.4, model.xDisplay2D, 0.1);
      assertEquals(195.7, model.peakAltitude, 0.1);
      assertEquals(1.05 * model.peakAltitude, model.altitudeOverTimeMaxY, 1e-9);
      assertTrue(model.displacementMaxX > 250);

      // The edit reinitialises the run from the launch, and direction 90 turns the range from the
      // x axis onto the y axis.
      program.type(program.view.launchDirection, "90");
      program.playToTheGround();
      assertEquals(267.4, model.yDisplay2D, 0.1);
      assertTrue(model.displacementMaxY > 250);
    }
  }

  @Test
  void stepAdvancesByDtWhilePaused() {
    try (Program program = new Program()) {
      program.click(program.view.step);
      // One click runs a single Simulation.step without the timer, so t moves by one dt of 0.05
      // and the run stays paused.
      assertEquals(0.05, program.model.t, 1e-9);
      assertEquals("t = 0.050000", program.text(program.view.time));
      assertTrue(program.model.altitude < 100.0);
      assertFalse(program.model._simulation.isPlaying());
    }
  }

  @Test
  void resetViewGoesBackToTheLaunchKeepingTheInputs() {
    try (Program program = new Program()) {
      program.type(program.view.launchSpeed, "50");
      program.click(program.view.step);
      program.click(program.view.step);
      program.click(program.view.resetView);
      assertEquals(0.0, program.model.t);
      assertEquals(100.0, program.model.altitude, 1e-6);
      assertEquals(" Launch speed = 50.00", program.text(program.view.launchSpeed));
      assertEquals(50.0, program.model.launchSpeed);
    }
  }

  @Test
  void resetBringsEveryInputAndInstantPlayBack() {
    try (Program program = new Program()) {
      program.type(program.view.launchLatitude, "30");
      program.type(program.view.launchHeight, "200");
      program.click(program.view.instantPlay);
      program.click(program.view.generalReset);
      ballistics model = program.model;
      assertEquals(45.0, model.launchLatitude);
      assertEquals(100.0, model.launchHeight);
      assertFalse(model.instantPlay);
      assertFalse(program.view.instantPlay.isSelected());
      assertFalse(model._simulation.isPlaying());
      assertEquals(" Latitude = 45.00", program.text(program.view.launchLatitude));
      assertEquals("altitude = 100.000", program.text(program.view.altitude));
      assertEquals(0.0, model.t);
    }
  }
}
