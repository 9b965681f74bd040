/*
 * Drives the input fields as a user would, typing a value and pressing Enter through Program.type,
 * and checks the model variable, the reformatted text, the derived outputs and the reset of the
 * run.
 */
package branozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class InputsTest {
  @Test
  void anEditSetsTheInputAndReinitialisesTheOutputs() throws InterruptedException {
    try (Program program = new Program()) {
      program.type(program.view.launchLatitude, "30");
      assertEquals(30.0, program.model.launchLatitude);
      assertEquals(" Latitude = 30.00", program.text(program.view.launchLatitude));
      assertEquals("Plumbline = -0.149536", program.text(program.view.plumbline));
      program.playToTheGround();
      assertEquals(0.0190, program.model.xDisplay2D, 0.0001);
      assertEquals(-0.1498, program.model.yDisplay2D, 0.0001);

      // The shown text with its number changed; a negative number shows after the label
      program.type(program.view.launchLatitude, " Latitude = -30");
      assertEquals(-30.0, program.model.launchLatitude);
      assertEquals(" Latitude = -30.00", program.text(program.view.launchLatitude));
      // The edit reinitialises the run, so the time left from the earlier landing goes back to 0.
      assertEquals(0.0, program.model.t);
    }
  }

  @Test
  void textThatIsNoNumberChangesNothing() {
    try (Program program = new Program()) {
      // Both a word and empty text must leave the height at 100 and restore its formatted label.
      for (String text : new String[] { "abc", "" }) {
        program.type(program.view.launchHeight, text);
        assertEquals(100.0, program.model.launchHeight);
        assertEquals(" Height = 100.00", program.text(program.view.launchHeight));
      }
    }
  }

  @Test
  void withInstantPlayAnEditStartsTheRun() {
    try (Program program = new Program()) {
      program.click(program.view.instantPlay);
      assertTrue(program.model.instantPlay);
      program.type(program.view.launchHeight, "200");
      // With instant play checked, the edit alone starts the run, and the button switches to
      // Pause.
      assertTrue(program.model._simulation.isPlaying());
      assertEquals("Pause", program.view.startStopButton.getText());
    }
  }
}
