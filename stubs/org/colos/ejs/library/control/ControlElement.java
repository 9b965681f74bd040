// Stand-in for the runtime library's ControlElement (org.colos.ejs.library.control): the common
// part of the view's elements, written from what src/main/java/branozo does with them.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.JComponent;

/**
 * An element of a view, set up through named properties. A property whose value is a number, a
 * boolean or a colour name is a constant. Any other value of a property that is not one of the
 * LITERAL ones names a variable of the view: on each update of the view the element takes that
 * variable's value.
 */
public abstract class ControlElement {
  private static final Set<String> LITERAL = Set.of("text", "textOn", "textOff", "title", "titleX",
      "titleY", "tooltip", "format", "action", "actionOn", "actionOff", "onExit",
      "_ejs_SecondAction_", "parent", "position", "layout", "location", "size", "borderType");

  protected EjsControl control = null;
  private final Map<String, String> bindings = new HashMap<>();
  private String position = null;
  private String secondAction = null;

  /** The Swing or drawing object of this element. */
  public abstract Object getObject();

  /** Gives the property its value: a String, Double, Boolean or Color. */
  protected abstract void setValue(String property, Object value);

  public ControlElement setProperty(String property, String value) {
    Object constant = LITERAL.contains(property) ? value : constantOf(value);
    if (constant == null) {
      bindings.put(property, value);
      if (control.hasValue(value)) setValue(property, control.getValue(value));
      return this;
    }
    bindings.remove(property);
    switch (property) {
      case "parent": control.getElement(value).add(this, position); break;
      case "position": position = Character.toUpperCase(value.charAt(0)) + value.substring(1); break;
      case "_ejs_SecondAction_": secondAction = value; break;
      case "tooltip": ((JComponent) getObject()).setToolTipText(value); break;
      case "background": ((Component) getObject()).setBackground((Color) constant); break;
      default: setValue(property, constant);
    }
    return this;
  }

  /** Takes the values of the bound variables. */
  void update() {
    for (Map.Entry<String, String> binding : bindings.entrySet()) {
      if (control.hasValue(binding.getValue())) {
        setValue(binding.getKey(), control.getValue(binding.getValue()));
      }
    }
    updated();
  }

  /** Runs after the element has taken the values of its variables. */
  protected void updated() { }

  /** Takes the value of the variable, when this element is bound to it. */
  void variableChanged(String variable, Object value) {
    for (Map.Entry<String, String> binding : bindings.entrySet()) {
      if (binding.getValue().equals(variable)) setValue(binding.getKey(), value);
    }
  }

  /** Puts a child element into this one, at the given BorderLayout position. */
  protected void add(ControlElement child, String childPosition) {
    ((Container) getObject()).add((Component) child.getObject(), childPosition);
  }

  /** A user action: runs the element's action, then its second action. */
  protected void actionPerformed(String elementAction) {
    control.runAction(elementAction);
    control.runAction(secondAction);
  }

  /** A user edit: stores the new value of the bound variable and runs its listeners. */
  protected void userEdit(Object value) {
    control.userEdit(bindings.get("variable"), value);
  }

  /** The constant that a value stands for, or null when it names a variable. */
  static Object constantOf(String value) {
    if (value.equals("true") || value.equals("false")) return Boolean.valueOf(value);
    try {
      return Double.valueOf(value);
    } catch (NumberFormatException exc) { }
    String name = value.replace("_", "");
    for (Field field : Color.class.getFields()) {
      if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(name)) {
        try {
          return field.get(null);
        } catch (IllegalAccessException exc) { }
      }
    }
    return null;
  }

  /** A layout: border, BORDER:hgap,vgap, GRID:rows,cols,hgap,vgap or HBOX. */
  protected static LayoutManager layoutOf(String value, Container container) {
    String[] parts = value.split("[:,]");
    int[] numbers = new int[parts.length];
    for (int i = 1; i < parts.length; i++) numbers[i] = Integer.parseInt(parts[i].trim());
    switch (parts[0].toUpperCase()) {
      case "BORDER": return parts.length > 2 ? new BorderLayout(numbers[1], numbers[2]) : new BorderLayout();
      case "GRID": return new GridLayout(numbers[1], numbers[2], numbers[3], numbers[4]);
      case "HBOX": return new BoxLayout(container, BoxLayout.X_AXIS);
      default: throw new IllegalArgumentException("Unknown layout " + value);
    }
  }

  protected static double toDouble(Object value) { return ((Number) value).doubleValue(); }

  protected static boolean toBoolean(Object value) { return (Boolean) value; }
}
