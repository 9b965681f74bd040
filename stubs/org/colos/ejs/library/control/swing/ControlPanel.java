// Stand-in for the runtime library's ControlPanel (org.colos.ejs.library.control.swing), written
// from what src/main/java/branozo does with it.
package org.colos.ejs.library.control.swing;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

/**
 * A JPanel with a layout and, with borderType LINE, a line border of borderColor.
 */
public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();
  private String borderType = null;
  private Color borderColor = Color.BLACK;

  public Object getObject() { return panel; }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "layout": panel.setLayout(layoutOf((String) value, panel)); break;
      case "borderType": borderType = (String) value; break;
      case "borderColor": borderColor = (Color) value; break;
      default: return;
    }
    if ("LINE".equals(borderType)) panel.setBorder(BorderFactory.createLineBorder(borderColor));
  }
}
