// Stand-in for the runtime library's ControlTwoStateButton (org.colos.ejs.library.control.swing),
// written from what src/main/java/branozo does with it.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * A JButton bound to a boolean variable: while it is true the button shows textOn and a press runs
 * actionOn; while false it shows textOff and runs actionOff.
 */
public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private boolean state = true;
  private String textOn = "", textOff = "";
  private String actionOn = null, actionOff = null;

  public ControlTwoStateButton() {
    button.addActionListener(event -> actionPerformed(state ? actionOn : actionOff));
  }

  public Object getObject() { return button; }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "variable": state = toBoolean(value); break;
      case "textOn": textOn = (String) value; break;
      case "textOff": textOff = (String) value; break;
      case "actionOn": actionOn = (String) value; break;
      case "actionOff": actionOff = (String) value; break;
      default: return;
    }
    button.setText(state ? textOn : textOff);
  }
}
