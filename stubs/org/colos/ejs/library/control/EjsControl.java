// Stand-in for the runtime library's EjsControl (org.colos.ejs.library.control), written from the
// calls in src/main/java/branozo: a table of named values, the elements bound to them, and the
// actions that elements run.
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * The part of a view that keeps its values and elements. The view itself copies the model's
 * values into the table (propagateValues) and back (read).
 */
public abstract class EjsControl {
  // An action: an optional target, a method and at most one string argument, as in
  // "_model._onExit()" or "apply(\"R\")".
  private static final Pattern ACTION = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"(.*)\")?\\)");
  private static int defaultScreen = -1;

  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, Object> values = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private boolean updateSimulation = true;
  private URL userCodebase = null;

  /**
   * The name and parent frame tell an applet's view which window goes into the applet; here the
   * applet takes it itself, through LauncherApplet.captureWindow.
   */
  public EjsControl(Simulation simulation, String name, Frame parentFrame) {
  }

  /** Windows open on this screen. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  /** The bounds of the default screen, or null when it is not set or not there. */
  public static Rectangle getDefaultScreenBounds() {
    if (defaultScreen < 0) return null;
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    return defaultScreen < screens.length ? screens[defaultScreen].getDefaultConfiguration().getBounds() : null;
  }

  /** Copies the model's values into the table. */
  public abstract void propagateValues();

  /** Copies one value of the table into the model. */
  public abstract void read(String variable);

  public void addTarget(String name, Object target) { targets.put(name, target); }

  /** Whether a user edit runs the listeners of its variable. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setUserCodebase(URL codebase) { userCodebase = codebase; }

  /** Nothing to prepare: the table fills on the first update. */
  public void initialize() { }

  /** This stand-in has no menus. */
  public void addElementsMenuEntries() { }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, key -> new ArrayList<>()).add(action);
  }

  public void setValue(String name, double value) { values.put(name, value); }

  public void setValue(String name, boolean value) { values.put(name, value); }

  boolean hasValue(String name) { return values.containsKey(name); }

  Object getValue(String name) { return values.get(name); }

  public double getDouble(String name) {
    Object value = values.get(name);
    return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
  }

  public boolean getBoolean(String name) { return Boolean.TRUE.equals(values.get(name)); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** Refreshes every element from the model. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  /** Runs after the view's own reset: the windows that wait for it may show now. */
  public void reset() {
    for (ControlElement element : elements.values()) {
      if (element instanceof ControlFrame) ((ControlFrame) element).resetDone();
    }
  }

  /** Empties every trace. */
  public void resetTraces() {
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof InteractiveTrace) ((InteractiveTrace) element.getObject()).clear();
    }
  }

  /** Copies the variable into the model, then gives its value to every element bound to it. */
  public void apply(String variable) {
    read(variable);
    for (ControlElement element : elements.values()) element.variableChanged(variable, values.get(variable));
  }

  /** Refreshes the view after a model action. */
  public void updateAfterModelAction() { update(); }

  /** A user has changed a variable: store it and, when allowed, run its listeners. */
  void userEdit(String variable, Object value) {
    values.put(variable, value);
    if (!updateSimulation) return;
    for (String action : listeners.getOrDefault(variable, List.of())) runAction(action);
  }

  /** Runs an action on its target, or on this view when it names none. */
  void runAction(String action) {
    if (action == null) return;
    Matcher matcher = ACTION.matcher(action.trim());
    if (!matcher.matches()) throw new IllegalArgumentException("Not an action: " + action);
    Object target = matcher.group(1) == null ? this : targets.get(matcher.group(1));
    try {
      if (matcher.group(3) == null) target.getClass().getMethod(matcher.group(2)).invoke(target);
      else target.getClass().getMethod(matcher.group(2), String.class).invoke(target, matcher.group(3));
    } catch (ReflectiveOperationException exc) {
      throw new IllegalStateException("The action " + action + " failed", exc);
    }
  }
}
