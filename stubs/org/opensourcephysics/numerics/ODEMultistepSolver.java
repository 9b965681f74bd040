// Stand-in for the runtime library's ODEMultistepSolver (org.opensourcephysics.numerics), written
// from the calls in src/main/java/branozo. It hands the integration on to Commons Math 3.
package org.opensourcephysics.numerics;

import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.nonstiff.DormandPrince853Integrator;

/**
 * Advances the state of an ODE in place by the step size, in as many inner steps as the
 * tolerance (an absolute error per component) needs.
 */
public class ODEMultistepSolver {
  private final ODE ode;
  private double stepSize = 0.1;
  private double tolerance = 1.0e-6;

  public ODEMultistepSolver(ODE ode) {
    this.ode = ode;
  }

  public void setStepSize(double stepSize) {
    this.stepSize = stepSize;
  }

  public void setTolerance(double tolerance) {
    this.tolerance = tolerance;
  }

  /**
   * Advances ode.getState() by the step size. The ODE's own getRate computes every rate.
   */
  public void step() {
    // This step returns nothing, unlike the library's, which returns the step taken.
    final double[] state = ode.getState();
    FirstOrderDifferentialEquations equations = new FirstOrderDifferentialEquations() {
      public int getDimension() { return state.length; }

      public void computeDerivatives(double t, double[] y, double[] yDot) { ode.getRate(y, yDot); }
    };
    DormandPrince853Integrator integrator =
        new DormandPrince853Integrator(0.0, Math.abs(stepSize), tolerance, 0.0);
    integrator.integrate(equations, 0.0, state, stepSize, state);
  }
}
