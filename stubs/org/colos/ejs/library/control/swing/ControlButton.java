// Stand-in for the runtime library's ControlButton (org.colos.ejs.library.control.swing), written
// from what src/main/java/branozo does with it.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * A JButton that runs its action when pressed.
 */
public class ControlButton extends ControlElement {
  private final JButton button = new JButton();
  private String action = null;

  public ControlButton() {
    button.addActionListener(event -> actionPerformed(action));
  }

  public Object getObject() { return button; }

  protected void setValue(String property, Object value) {
    if (property.equals("text")) button.setText((String) value);
    else if (property.equals("action")) action = (String) value;
  }
}
