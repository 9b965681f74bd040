package branozo;

import java.awt.Frame;
import java.net.URL;
import java.util.Set;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEBisectionEventSolver;
import org.opensourcephysics.numerics.ODEMultistepSolver;
import org.opensourcephysics.numerics.StateEvent;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Model of a body launched near a rotating spherical Earth, integrated in an inertial frame whose
 * z axis is the spin axis. The frame rotates by thetaSystem = omegaSystem * t, and all positions
 * are in meters.
 */
public class ballistics extends org.colos.ejs.library.AbstractModel {
	/**
	 * Don't edit.
	 */
	public ballisticsSimulation _simulation = null;

	/**
	 * Don't edit.
	 */
	public ballisticsView _view = null;

	/**
	 * Don't edit.
	 */
	public ballistics _model = this;

	public ballistics() { this(null,null,null,null,null,false); }

	public ballistics(String[] args) { this(null,null,null,null,args,true); }

	/**
	 * Constructor called by the LauncherApplet or the main method.
	 * Don't edit.
	 */
	public ballistics(String _viewName, Frame _viewParent, URL _viewCodebase, LauncherApplet _applet, String[] _arguments, boolean _autoplay) {
		__theArguments = _arguments;
		__theApplet = _applet;
		java.text.NumberFormat numberFormat = java.text.NumberFormat.getInstance();
		// Sets '.' on the returned format's symbols only when the format is a DecimalFormat; any
		// other NumberFormat is left as it is.
		if (numberFormat instanceof java.text.DecimalFormat)
			((java.text.DecimalFormat) numberFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
		_simulation = new ballisticsSimulation(this,
					_viewName,_viewParent,_viewCodebase,_autoplay);
		_view = (ballisticsView) _simulation.getView();
		// Arguments are processed only after the simulation and view exist, so any argument that
		// touches the view finds it built.
		_simulation.processArguments(_arguments);
	}

	/**
	 * Fetches the view of this model. Don't edit.
	 */
	public org.colos.ejs.library.View getView() { return _view; }

	/**
	 * Fetches the simulation of this model. Don't edit.
	 */
	public org.colos.ejs.library.Simulation getSimulation() { return _simulation; }

	/** Don't edit */
	public void _resetSolvers() {
		// The solver state is reloaded from the current x, vx, y, vy, z, vz and t, so this must
		// run after _initialization1 has set them.
		_ODEi_evolution1.resetSolver();
		_external.resetIC();
	}

	/**
	 * Number of evolution steps per display refresh
	 */
	public int _getStepsPerDisplay() { return 2; }

	/**
	 * Don't set. The name of the Ejs model file (without path)
	 */
	public static String _getEjsModel() { return "./ballistics.xml"; }

	/**
	 * Don't set. The relative path of the model directory from the codebase directory
	 */
	public static String _getModelDirectory() { return ""; }

	/**
	 * Don't set. The resources needed for this simulation
	 */
	public static Set<String> _getEjsResources() { return new java.util.HashSet<>(); }

	/**
	 * Don't edit. Method to launch this as a standalone application.
	 */
	public static void main(String[] args) {
		String lookAndFeel = null;
		boolean decorateFrames = true;
		// "-_lookAndFeel" reads the next argument as its value. If it is the last argument,
		// args[++i] throws ArrayIndexOutOfBoundsException.
		if (args!=null) for (int i=0; i<args.length; i++) {
			if (args[i].equals("-_lookAndFeel")) { lookAndFeel = args[++i]; }
			else if (args[i].equals("-_decorateWindows")) { decorateFrames = true; }
			else if (args[i].equals("-_doNotDecorateWindows")) { decorateFrames = false; }
		}
		if (lookAndFeel!=null) OSPRuntime.setLookAndFeel(decorateFrames,lookAndFeel);
		ResourceLoader.addSearchPath(".");
		boolean isApplication = true;
		try {
			// Reading a system property can throw a SecurityException. The catch then treats the
			// run as a plain application.
			if (System.getProperty("osp_ejs")!=null) {
				org.colos.ejs.library.Simulation.setPathToLibrary("C:/PROGFILE/EJS_4.1/bin/config/");
				isApplication = false;
			}
		} catch(Exception exc) { isApplication = true; }
		try {
			// A missing or non-numeric "screen" property makes parseInt throw, and that failure is
			// ignored.
			EjsControl.setDefaultScreen( Integer.parseInt(System.getProperty("screen")) );
		} catch(Exception exc) {} // screen property not set
		if (isApplication) org.colos.ejs.library.Simulation.setPathToLibrary("C:/PROGFILE/EJS_4.1/bin/config/");
		new ballistics(args);
	}

	private ExternalAppsHandler _external = new ExternalAppsHandler(this);

	/**
	 * No external application is used. Don't edit.
	 */
	public String _externalInitCommand(String viewName) { return null; }

	synchronized public void _externalSetValues(boolean inc_t, final ExternalApp _theApp) {
	}

	synchronized public void _externalGetValues(boolean inc_t, final ExternalApp _theApp) {
	}

	public double R = 6.371009e+06;
	/**
	 * This is derived from R only at field initialization and again in reset(). Changing R
	 * anywhere else leaves RSquared stale.
	 */
	public double RSquared = R * R;
	public double omegaSystem = 7.2921159e-05;
	public double omegaSystemSquared = omegaSystem * omegaSystem;
	public double thetaSystem = 0;
	public double GM = 3.986004418e+14;
	public double launchLatitude = 45.0;
	public double launchLatitudeRad = Math.toRadians(launchLatitude);
	public double launchHeight = 100.0;
	public double launchSpeed = 0.0;
	public double launchElevation = 0.0;
	public double launchDirection = 0.0;
	public double cosineLaunchLatitude;
	public double sineLaunchLatitude;
	public double cosineLaunchElevation;
	public double sineLaunchElevation;
	public double cosineLaunchDirection;
	public double sineLaunchDirection;
	public double vxEquator;
	public double vzEquator;
	public double vyRotation;
	public double vyLaunch;
	public double x;
	public double vx;
	public double y;
	public double vy;
	public double z;
	public double vz;
	/**
	 * x, y and z are still 0 here, so both fields start at 0 until _initialization1 or getRate
	 * sets them.
	 */
	public double radialDistanceSquared = x * x + y * y + z * z;
	public double radialDistance = Math.sqrt(radialDistanceSquared);
	public double cosineTheta;
	public double sineTheta;
	public double xCoro;
	public double yCoro;
	public double thetaProjectileCoro;
	public double phiProjectile;
	public double phiProjectileDegrees;
	public double xDisplay2D;
	public double yDisplay2D;
	public double altitude;
	public double earthSurfaceDisplacement;
	public double plumblineAngleTan;
	public double plumblineAtSurface;
	public double plumblineDescending;
	public double t = 0;
	public double dt = 0.05;
	public boolean instantPlay = false;
	public boolean peakDetected = false;
	/**
	 * A negative start value lets the first real altitude compare correctly in _evolution2, so a
	 * peak is not reported on the first step.
	 */
	public double previousAltitude = -1.0;
	public double newAltitude = altitude;
	public double peakAltitude;
	public double displacementMinX = -0.1;
	public double displacementMaxX = 0.1;
	public double displacementMinY = -0.1;
	public double displacementMaxY = 0.1;
	public double altitudeOverTimeMinX;
	public double altitudeOverTimeMaxX;
	public double altitudeOverTimeMinY;
	public double altitudeOverTimeMaxY;

	private _ODE_evolution1 _ODEi_evolution1;

	/**
	 * Method implemented by the user.
	 */
	public void _initialization1() {
		_pause();
		t = 0;
		thetaSystem = 0; // in radians
		launchLatitudeRad = Math.toRadians(launchLatitude); // in radians
		// These are the same angle conversions as launchLatitudeRad, kept as cosines and sines for
		// the velocity and position projections below.
		cosineLaunchLatitude = Math.cos(Math.toRadians(launchLatitude));
		sineLaunchLatitude = Math.sin(Math.toRadians(launchLatitude));
		cosineLaunchElevation = Math.cos(Math.toRadians(launchElevation));
		sineLaunchElevation = Math.sin(Math.toRadians(launchElevation));
		cosineLaunchDirection = Math.cos(Math.toRadians(launchDirection));
		sineLaunchDirection = Math.sin(Math.toRadians(launchDirection));
		// Eastward speed of a point co-rotating at radius R + launchHeight. For example, at 45°
		// with height 100 m: 0.7071 * 7.2921159e-05 * 6371109 ≈ 328.5 m/s.
		vyRotation = cosineLaunchLatitude * omegaSystem * (R + launchHeight); // speed of object due to Earth motion
		vyLaunch = cosineLaunchDirection * cosineLaunchElevation * launchSpeed;
		// The launch velocity is first split into a local frame: up (vxEquator), east (vyLaunch)
		// and north (vzEquator). Below it is rotated by the latitude into the inertial x and z
		// axes.
		vxEquator = sineLaunchElevation * launchSpeed;
		vzEquator = sineLaunchDirection * cosineLaunchElevation * launchSpeed;
		x = cosineLaunchLatitude * (R + launchHeight); // nominal surface position + launch height
		vx = cosineLaunchLatitude * vxEquator - sineLaunchLatitude * vzEquator;
		// The launch point always starts in the x-z plane, so thetaSystem = 0 lines up with the
		// starting meridian.
		y = 0.0;
		vy = vyRotation + vyLaunch; // combined components of speed
		z = sineLaunchLatitude * (R + launchHeight); // surface position and launch height
		vz = sineLaunchLatitude * vxEquator + cosineLaunchLatitude * vzEquator;
		radialDistanceSquared = x * x + y * y + z * z;
		radialDistance = Math.sqrt(radialDistanceSquared);
		// This holds launchHeight up to rounding, because the position is set at radius R +
		// launchHeight.
		altitude = radialDistance - R;
		double centrifugalTerm = cosineLaunchLatitude * omegaSystemSquared * R;
		// centrifugal component for plumb line
		plumblineAngleTan = sineLaunchLatitude * centrifugalTerm / 9.81;
		// The north-south offset at the surface of a plumb line hung at launchHeight. For example,
		// -100 * 1.73e-3 ≈ -0.17 m.
		plumblineAtSurface = -launchHeight * plumblineAngleTan;
		peakDetected = false;
		previousAltitude = -1.;
		_view.resetTraces();
		// This runs after the traces are cleared, so an automatic start never draws over the
		// previous run.
		if (instantPlay) _play();
	}

	private class _ODE_evolution1 implements ODE {
		private ODEBisectionEventSolver __solver = null;
		private double[] __state = null;

		_ODE_evolution1() {
			initArrays ();
			resetSolver();
		}

		/**
		 * Allocates memory for information holding arrays. Called in the constructor
		 */
		private void initArrays () {
			__state = new double[7];
		}

		/**
		 * Resets the solver and state.
		 */
		void resetSolver() {
		    int _i_ = 0;
		    __state[_i_++] = x;
		    __state[_i_++] = vx;
		    __state[_i_++] = y;
		    __state[_i_++] = vy;
		    __state[_i_++] = z;
		    __state[_i_++] = vz;
		    __state[_i_++] = t;
			// A new solver is built on every reset, so the impact event is attached to a fresh
			// solver rather than added twice.
			__solver = new ODEBisectionEventSolver(
				this,
				ODEMultistepSolver.class
			);
			__solver.addEvent(new _ODE_evolution1_Event1());
			__solver.initialize(dt);
		}

		/**
		 * Passes the model values to the solver, advances one step and copies the result back
		 */
		void step() {
			// Parameter tolerance (get or set)
			if (0.001!=__solver.getTolerance()) __solver.setTolerance(0.001);
			// Parameter stepsize (get or set)
			if (dt!=__solver.getStepSize()) __solver.setStepSize(dt);
			// Input state variables
		    int _i_ = 0;
		    __state[_i_++] = x;
		    __state[_i_++] = vx;
		    __state[_i_++] = y;
		    __state[_i_++] = vy;
		    __state[_i_++] = z;
		    __state[_i_++] = vz;
		    __state[_i_++] = t;
			__solver.step();
			// Retrieve state variables
		    _i_ = 0;
		    x = __state[_i_++];
		    vx = __state[_i_++];
		    y = __state[_i_++];
		    vy = __state[_i_++];
		    z = __state[_i_++];
		    vz = __state[_i_++];
		    t = __state[_i_++];
		}

		/** 
		 * Gets the state array
		 */
		public double[] getState() { return __state; }

		/**
		 * Gets the rate of the state variables and performs useful tasks.
		 */
		public void getRate(double[] _state_, double[] _rate_) {
			// State vector variables
		    int _i_ = 0;
		    double x = _state_[_i_++];
		    double vx = _state_[_i_++];
		    double y = _state_[_i_++];
		    double vy = _state_[_i_++];
		    double z = _state_[_i_++];
		    double vz = _state_[_i_++];
		    double t = _state_[_i_++];
			// These write to the model fields, not to locals. radialDistance therefore reflects
			// the most recent rate evaluation, which may be a state that the solver discards, so
			// the impact event and _constraints1 compute it from their own state.
			radialDistanceSquared = x * x + y * y + z * z;
			double accelFactor = GM / radialDistanceSquared;
			radialDistance = Math.sqrt(radialDistanceSquared);
			// Rate vector variables
		    _i_ = 0;
		    _rate_[_i_++] = vx; // v_x
		    // Inverse-square gravity toward the Earth's center. There is no rotation term, because
		    // the frame is inertial.
		    _rate_[_i_++] = -x / radialDistance * accelFactor; // a_x = - x/r * GM / r^2
		    _rate_[_i_++] = vy; // v_y
		    _rate_[_i_++] = -y / radialDistance * accelFactor; // a_y = - y/r * GM / r^2
		    _rate_[_i_++] = vz; // v_z
		    _rate_[_i_++] = -z / radialDistance * accelFactor; // a_z = - z/r * GM / r^2
		    // t is carried as a state variable so that the solver, including its event bisection,
		    // keeps time consistent with position.
		    _rate_[_i_++] = 1.0; // dt/dt = 1
		}

		private class _ODE_evolution1_Event1 implements StateEvent {
            /**
		     * Name of the event
		     */
		    public String toString() { return "earthSurfaceImpact"; }

			/**
			 * Tolerance value
			 */
			public double getTolerance() { return 0.001; }

			public double evaluate(double[] _state_) {
				// Unpack state vector
			    int _i_ = 0;
			    double x = _state_[_i_++];
			    double vx = _state_[_i_++];
			    double y = _state_[_i_++];
			    double vy = _state_[_i_++];
			    double z = _state_[_i_++];
			    double vz = _state_[_i_++];
			    double t = _state_[_i_++];
				// The distance is computed from this state: the field radialDistance belongs to the
				// last state that getRate saw, which need not be this one. The sign change from
				// positive to negative marks the surface crossing.
				return Math.sqrt(x * x + y * y + z * z) - R;
			}

			/**
			 * Action to be applied if the event takes place
			 */
			public boolean action() {
				// Unpack state vector (before possible modifications)
			    int _i_ = 0;
			    // The fields are loaded from the solver state first, so the action sees the state
			    // at the moment of impact.
			    x = __state[_i_++];
			    vx = __state[_i_++];
			    y = __state[_i_++];
			    vy = __state[_i_++];
			    z = __state[_i_++];
			    vz = __state[_i_++];
			    t = __state[_i_++];
				boolean modified = userDefinedAction();
			    _i_ = 0;
			    __state[_i_++] = x;
			    __state[_i_++] = vx;
			    __state[_i_++] = y;
			    __state[_i_++] = vy;
			    __state[_i_++] = z;
			    __state[_i_++] = vz;
			    __state[_i_++] = t;
				return modified;
			}

			private boolean userDefinedAction() {
				_pause(); // pause the simulation
				// Each axis range runs from about -5% to +105% of the impact point, whichever side
				// of zero it lies. For example, an impact at x = -200 gives a range of -210..10.
				if (xDisplay2D<0)  { // compute extrema for plots
					displacementMinX = 1.05 * xDisplay2D;
					displacementMaxX = -0.05 * xDisplay2D;
				}
				else {
					displacementMinX = -0.05 * xDisplay2D;
					displacementMaxX = 1.05 * xDisplay2D;
				}
				if (yDisplay2D<0) {
					displacementMinY = 1.05 * yDisplay2D;
					displacementMaxY = -0.05 * yDisplay2D;
				}
				else {
					displacementMinY = -0.05 * yDisplay2D;
					displacementMaxY = 1.05 * yDisplay2D;
				}
				altitudeOverTimeMinX = -0.05 * t;
				altitudeOverTimeMaxX = 1.05 * t;
				// peakAltitude is set only if _evolution2 saw the altitude fall before impact.
				// Otherwise the previous value is used here.
				altitudeOverTimeMinY = -0.05 * peakAltitude;
				altitudeOverTimeMaxY = 1.05 * peakAltitude;
				return true;
			}

        }
	}

	/**
	 * Method implemented by the user.
	 */
	public void _evolution2() {
		newAltitude = altitude;
		if (!peakDetected) { // peak not yet found
			// The first decrease marks the peak. After that, detection stops until
			// _initialization1 clears peakDetected.
			if (previousAltitude>newAltitude) {
				peakAltitude = previousAltitude;
				peakDetected = true;
			}
			previousAltitude = altitude;
		}
	}

	/**
	 * Method implemented by the user.
	 */
	public void _constraints1() {
		thetaSystem = omegaSystem * t;
		cosineTheta = Math.cos(thetaSystem);
		sineTheta = Math.sin(thetaSystem);
		// Rotates the position back by the Earth's turn, so yCoro is the east-west offset measured
		// on the rotating Earth.
		yCoro = -sineTheta * x + cosineTheta * y;
		radialDistanceSquared = x * x + y * y + z * z;
		radialDistance = Math.sqrt(radialDistanceSquared);
		// This divides by radialDistance. It is 0 before any position is set, which gives NaN.
		thetaProjectileCoro = Math.asin(yCoro / radialDistance);
		phiProjectile = Math.atan(z / Math.sqrt(x * x + y * y));
		xDisplay2D = thetaProjectileCoro * R;
		// The north-south displacement along the surface is (latitude now − launch latitude) * R,
		// in meters.
		yDisplay2D = (phiProjectile - launchLatitudeRad) * R;
		altitude = radialDistance - R;
		plumblineDescending = altitude * plumblineAngleTan + plumblineAtSurface;
		// The eastward arc the launch site itself has moved, measured at the launch-latitude
		// circle.
		earthSurfaceDisplacement = cosineLaunchLatitude * thetaSystem * R;
	}

	/**
	 * Method implemented by the user.
	 */
	public void _method_for_startStopButton_actionOn() {
		// The loop is disabled around each control action, so the action cannot interleave with a
		// running step.
		_simulation.disableLoop();
		_play();
		_simulation.enableLoop();
	}

	/**
	 * Method implemented by the user.
	 */
	public void _method_for_startStopButton_actionOff() {
		_simulation.disableLoop();
		_pause();
		_simulation.enableLoop();
	}

	/**
	 * Method implemented by the user.
	 */
	public void _method_for_step_action() {
		_simulation.disableLoop();
		_step();
		_simulation.enableLoop();
	}

	/**
	 * Method implemented by the user.
	 */
	public void _method_for_resetView_action() {
		_simulation.disableLoop();
		_initialize();
		_simulation.enableLoop();
	}

	/**
	 * Method implemented by the user.
	 */
	public void _method_for_generalReset_action() {
		_simulation.disableLoop();
		_reset();
		_simulation.enableLoop();
	}

	/**
	 * Method implemented by the user.
	 */
	public void _method_for_launchLatitude_action() {
		_simulation.disableLoop();
		_initialize();
		_simulation.enableLoop();
	}

	/**
	 * Method implemented by the user.
	 */
	public void _method_for_launchHeight_action() {
		_simulation.disableLoop();
		_initialize();
		_simulation.enableLoop();
	}

	/**
	 * Method implemented by the user.
	 */
	public void _method_for_launchSpeed_action() {
		_simulation.disableLoop();
		_initialize();
		_simulation.enableLoop();
	}

	/**
	 * Method implemented by the user.
	 */
	public void _method_for_launchElevation_action() {
		_simulation.disableLoop();
		_initialize();
		_simulation.enableLoop();
	}

	/**
	 * Method implemented by the user.
	 */
	public void _method_for_launchDirection_action() {
		_simulation.disableLoop();
		_initialize();
		_simulation.enableLoop();
	}

	synchronized public void reset() {
		R = 6.371009e+06;
		RSquared = R * R;
		omegaSystem = 7.2921159e-05;
		omegaSystemSquared = omegaSystem * omegaSystem;
		thetaSystem = 0;
		GM = 3.986004418e+14;
		launchLatitude = 45.0;
		launchLatitudeRad = Math.toRadians(launchLatitude);
		launchHeight = 100.0;
		launchSpeed = 0.0;
		launchElevation = 0.0;
		launchDirection = 0.0;
		// Uses whatever x, y and z hold now, which is 0 on the first reset.
		radialDistanceSquared = x * x + y * y + z * z;
		radialDistance = Math.sqrt(radialDistanceSquared);
		t = 0;
		dt = 0.05;
		instantPlay = false;
		peakDetected = false;
		previousAltitude = -1.;
		newAltitude = altitude;
		displacementMinX = -0.1;
		displacementMaxX = 0.1;
		displacementMinY = -0.1;
		displacementMaxY = 0.1;
		// The solver is rebuilt here from the current fields. initialize() then reloads it with
		// the launch state.
		_ODEi_evolution1 = new _ODE_evolution1(); // ODE solver
	}

	synchronized public void initialize() {
		// Must come before _resetSolvers(), which copies the values this sets into the solver.
		_initialization1(); // initialization
		_resetSolvers(); // reset solvers
	}

	synchronized public void step() {
		_ODEi_evolution1.step(); // ODE step
		// Runs after the ODE step, but altitude is refreshed only in update(). The peak check
		// therefore compares altitudes one update behind.
		_evolution2(); // user defined evolution
	}

	synchronized public void update() {
		_constraints1();
	}

	/**
	 * Don't edit. Frees the memory needed by the simulation
	 */
	public void _freeMemory() {
		_ODEi_evolution1 = null;
		// Invoke the garbage collector
		System.gc();
	}

}
