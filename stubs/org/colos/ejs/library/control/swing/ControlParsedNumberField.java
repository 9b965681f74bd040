// Stand-in for the runtime library's ControlParsedNumberField (org.colos.ejs.library.control.swing),
// written from what src/main/java/branozo does with it.
package org.colos.ejs.library.control.swing;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

/**
 * A JTextField bound to a double variable. Its format is a DecimalFormat pattern that carries its
 * own label, as " Latitude = 0.00"; a negative value shows after the label. On Enter it takes the
 * shown text with its number changed, or the number alone; text that is no number changes
 * nothing.
 */
public class ControlParsedNumberField extends ControlElement {
  private final JTextField field = new JTextField();
  private DecimalFormat format = new DecimalFormat("0.000");
  private double value = 0.0;
  private String action = null;

  public ControlParsedNumberField() {
    field.addActionListener(event -> {
      Double typed = parse(field.getText());
      if (typed == null) {
        show();
        return;
      }
      value = typed;
      show();
      userEdit(typed);
      actionPerformed(action);
    });
  }

  public Object getObject() { return field; }

  protected void setValue(String property, Object newValue) {
    switch (property) {
      case "variable":
        if (toDouble(newValue) == value && !field.getText().isEmpty()) return;
        value = toDouble(newValue);
        break;
      case "format":
        format = new DecimalFormat((String) newValue, DecimalFormatSymbols.getInstance(Locale.ROOT));
        format.setRoundingMode(RoundingMode.HALF_UP);
        format.setNegativePrefix(format.getPositivePrefix() + "-");
        break;
      case "editable": field.setEditable(toBoolean(newValue)); return;
      case "action": action = (String) newValue; return;
      default: return;
    }
    show();
  }

  private void show() {
    // The decimal value of the double is rounded, so 12.345 shows as 12.35.
    field.setText(Double.isFinite(value) ? format.format(BigDecimal.valueOf(value)) : format.format(value));
  }

  /** The number in the text, after the label if the text has it, or null. */
  private Double parse(String text) {
    String number = text.trim();
    String label = format.getPositivePrefix().trim();
    if (!label.isEmpty() && number.startsWith(label)) number = number.substring(label.length()).trim();
    try {
      return Double.valueOf(number);
    } catch (NumberFormatException exc) {
      return null;
    }
  }
}
