/*
 * Builds the program as its main does and checks the first state of the window: its title, place
 * and width, the plot titles, the button labels, the default text of every input and output field,
 * and that each output field is read-only and carries a tooltip.
 */
package branozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;

import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class StartTest {
  @Test
  void theWindowShowsTheInputsAndOutputsWithTheirDefaults() {
    try (Program program = new Program()) {
      ballisticsView view = program.view;
      JFrame frame = (JFrame) view.drawingFrame;
      assertTrue(frame.isVisible());
      assertEquals("Ballistics", frame.getTitle());
      assertEquals(new Point(251, 165), frame.getLocation());
      assertEquals(800, frame.getWidth());
      assertEquals("Displacement", view.leftPlottingPanel.title);
      assertEquals("Altitude over time", view.rightPlottingPanel.title);
      assertEquals("Play", view.startStopButton.getText());
      assertEquals("Instant play", view.instantPlay.getText());
      assertEquals(" Latitude = 45.00", program.text(view.launchLatitude));
      assertEquals(" Height = 100.00", program.text(view.launchHeight));
      assertEquals(" Launch speed = 0.00", program.text(view.launchSpeed));
      assertEquals(" Launch elevation = 0.00", program.text(view.launchElevation));
      assertEquals(" Launch direction = 0.00", program.text(view.launchDirection));
      // Plumbline -0.172670 is the default for latitude 45; InputsTest sees -0.149536 at latitude
      // 30.
      assertEquals("Plumbline = -0.172670", program.text(view.plumbline));
      assertEquals("x = 0.000000", program.text(view.displacementX));
      // The y output may print as -0.000000, a negative zero, so the pattern accepts an optional
      // minus sign.
      assertTrue(program.text(view.displacementY).matches("y = -?0\\.000000"));
      assertEquals("altitude = 100.000", program.text(view.altitude));
      assertEquals("t = 0.000000", program.text(view.time));
      assertEquals("Earth motion = 0", program.text(view.earthSurfaceDisplacement));
      // Each output must refuse typing and explain itself on hover; the loop covers all six output
      // fields.
      for (JTextField output : new JTextField[] { view.plumbline, view.displacementX, view.displacementY,
          view.altitude, view.time, view.earthSurfaceDisplacement }) {
        assertFalse(output.isEditable());
        assertNotNull(output.getToolTipText());
      }
    }
  }
}
