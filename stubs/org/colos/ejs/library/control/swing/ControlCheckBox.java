// Stand-in for the runtime library's ControlCheckBox (org.colos.ejs.library.control.swing),
// written from what src/main/java/branozo does with it.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

/**
 * A JCheckBox bound to a boolean variable; a click writes the new state back to it.
 */
public class ControlCheckBox extends ControlElement {
  private final JCheckBox checkBox = new JCheckBox();

  public ControlCheckBox() {
    checkBox.addActionListener(event -> {
      userEdit(checkBox.isSelected());
      actionPerformed(null);
    });
  }

  public Object getObject() { return checkBox; }

  protected void setValue(String property, Object value) {
    if (property.equals("variable")) checkBox.setSelected(toBoolean(value));
    else if (property.equals("text")) checkBox.setText((String) value);
  }
}
