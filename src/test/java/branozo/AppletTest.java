/*
 * Launches the program as an applet through AppletHost and checks, via the applet's own content
 * pane, that the view's fields live there, that no other frame is visible, and that an edit and
 * then a reset both reach the latitude field.
 */
package branozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import applethost.AppletHost;

class AppletTest {
  @Test
  void theAppletHoldsTheViewAndResetsIt() throws Exception {
    ballisticsApplet applet = new ballisticsApplet();
    JFrame host = AppletHost.launch(applet);
    try {
      List<JTextField> fields = new ArrayList<>();
      collect(applet.getContentPane(), fields);
      JTextField latitude = fields.get(0);
      assertEquals(" Latitude = 45.00", Program.onEdt(latitude::getText));
      // Every frame except the host must be hidden; a failing frame is named by its title.
      for (Frame frame : Frame.getFrames()) {
        if (frame != host) assertFalse(frame.isVisible(), frame.getTitle());
      }

      Program.onEdt(() -> { latitude.setText("30"); latitude.postActionEvent(); return null; });
      assertEquals(" Latitude = 30.00", Program.onEdt(latitude::getText));
      applet._reset();
      assertEquals(" Latitude = 45.00", Program.onEdt(latitude::getText));
      assertTrue(applet.isShowing());
    } finally {
      applet.stop();
      Program.onEdt(() -> { host.dispose(); return null; });
    }
  }

  private static void collect(Container container, List<JTextField> fields) {
    for (Component component : container.getComponents()) {
      // A JTextField is also a Container, so testing it first keeps the walk out of its insides;
      // the depth-first order makes the latitude field the first one found.
      if (component instanceof JTextField) fields.add((JTextField) component);
      else if (component instanceof Container) collect((Container) component, fields);
    }
  }
}
