// Stand-in for the runtime library's ODEBisectionEventSolver (org.opensourcephysics.numerics),
// written from the calls in src/main/java/branozo.
package org.opensourcephysics.numerics;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps an ODE through an inner solver and finds, by bisection of the step, the state at which an
 * event happens; the event's action then runs on that state.
 */
public class ODEBisectionEventSolver {
  private final ODE ode;
  private final ODEMultistepSolver solver;
  private final List<StateEvent> events = new ArrayList<>();
  private double stepSize;
  private double tolerance = 1.0e-6;

  public ODEBisectionEventSolver(ODE ode, Class<? extends ODEMultistepSolver> solverClass) {
    this.ode = ode;
    try {
      solver = solverClass.getConstructor(ODE.class).newInstance(ode);
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("Cannot build the solver " + solverClass.getName(), exc);
    }
  }

  public void addEvent(StateEvent event) {
    events.add(event);
  }

  public void initialize(double stepSize) {
    setStepSize(stepSize);
  }

  public double getStepSize() {
    return stepSize;
  }

  public void setStepSize(double stepSize) {
    this.stepSize = stepSize;
  }

  public double getTolerance() {
    return tolerance;
  }

  public void setTolerance(double tolerance) {
    this.tolerance = tolerance;
    solver.setTolerance(tolerance);
  }

  /**
   * One step. When an event's value goes from above -tolerance to below it, the step is taken
   * again from the saved state with a bisected length until the value lies within +/-tolerance,
   * and the event's action runs on that state.
   */
  public void step() {
    // This step returns nothing, unlike the library's, which returns the step it took.
    double[] state = ode.getState();
    double[] saved = state.clone();
    double[] before = new double[events.size()];
    for (int i = 0; i < before.length; i++) before[i] = events.get(i).evaluate(state);
    advance(saved, stepSize);
    for (int i = 0; i < before.length; i++) {
      StateEvent event = events.get(i);
      double eventTolerance = event.getTolerance();
      double value = event.evaluate(state);
      if (before[i] <= -eventTolerance || value >= -eventTolerance) continue;
      double low = 0, high = stepSize;
      for (int halving = 0; halving < 64 && Math.abs(value) > eventTolerance; halving++) {
        double middle = (low + high) / 2;
        advance(saved, middle);
        value = event.evaluate(state);
        if (value < -eventTolerance) high = middle;
        else low = middle;
      }
      event.action();
      return;
    }
  }

  private void advance(double[] from, double length) {
    System.arraycopy(from, 0, ode.getState(), 0, from.length);
    solver.setStepSize(length);
    solver.step();
  }
}
