/*
 * Builds and drives the Swing interface of a projectile simulation: two plots (ground-track
 * displacement, and altitude against time), play, step and reset buttons, five editable launch
 * inputs and six read-only output fields. The constructor resets the model, builds every element
 * on the event dispatch thread through createControl, then registers a listener for each model
 * variable. Values move between model and interface by name: propagateValues copies each public
 * model field into the control's variable table with setValue, and read(String) copies one named
 * variable back into the model with getDouble or getBoolean. Elements bind to those same names
 * through properties such as variable, x, y and minimumX, and their action strings call methods on
 * the target registered as "_model". reset restores the literal property values of each element
 * and then hands over to the base class.
 */
package branozo;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * View for the ballistics simulation built on EjsControl; one instance owns the whole element tree
 * and mirrors the model's fields by string name. The keys in the listener list, read(String) and
 * propagateValues must match the model field names exactly, because a misspelt key matches nothing
 * and fails silently.
 */
class ballisticsView extends EjsControl implements View {
  /**
   * Simulation given to the constructor; it is registered as the "_simulation" target and queried
   * in propagateValues for its playing and paused state.
   */
  private ballisticsSimulation _simulation;
  /**
   * Model obtained by casting the simulation's model; every synchronised value is a public field
   * on this object, read and written directly.
   */
  private ballistics _model;
  
// --------------------------
// VARIABLES
// --------------------------

  // Public variables for the elements

  public Component drawingFrame;
  /**
   * Holds the two plot columns side by side inside the main window.
   */
  public JPanel displayContainerPanel;
  public JPanel leftContainerPanel;
  /** The PlottingPanel for the coordinates */
  public PlottingPanel2D leftPlottingPanel;
  /**
   * Small grey marker on the displacement plot, fixed at x 0 and moved vertically by the model
   * variable plumblineDescending.
   */
  public ElementShape dot;
  /** The plumb line point */
  public ElementShape plumblineAtSurface;
  /** The Trace */
  public InteractiveTrace trace;
  public JPanel rightContainerPanel;
  /** The PlottingPanel for the coordinates */
  public PlottingPanel2D rightPlottingPanel;
  /** The Trace */
  public InteractiveTrace trace2;
  /**
   * Bottom strip of the window, split into three stacked rows of controls.
   */
  public JPanel controlPanel;
  public JPanel buttonsCheckboxes;
  public JPanel buttonsLeftPanel;
  /**
   * Two-state button whose state follows the variable _isPaused rather than a model field.
   */
  public JButton startStopButton;
  public JButton step;
  public JButton resetView;
  public JPanel checkBoxesPanel;
  /**
   * Check box bound to the boolean model variable instantPlay.
   */
  public JCheckBox instantPlay;
  public JButton generalReset;
  public JPanel parsedNumberFields;
  /**
   * Editable input; it and the four fields after it share their names with the model variables
   * they edit, but the binding itself is made by each element's variable property.
   */
  public JTextField launchLatitude;
  public JTextField launchHeight;
  public JTextField launchSpeed;
  public JTextField launchElevation;
  public JTextField launchDirection;
  public JPanel outputNumberfields;
  /**
   * Read-only output bound to the model variable plumblineAtSurface; no model variable called
   * plumbline appears in this class.
   */
  public JTextField plumbline;
  public JTextField displacementX;
  public JTextField displacementY;
  public JTextField altitude;
  public JTextField time;
  public JTextField earthSurfaceDisplacement;

// --------------------------
// BASIC METHODS
// --------------------------

  public ballisticsView(ballisticsSimulation _simulation, String _name, Frame _frame) {
    // The base constructor receives the simulation, view name and parent frame before any field
    // here is set.
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    // Throws ClassCastException if the simulation's model is of another type, so the view cannot
    // be built for a different model class.
    this._model = (ballistics) _simulation.getModel();
    // Registering both targets under these names lets action strings such as
    // "_model._method_for_step_action()" refer to these objects; it is done before createControl
    // installs those strings.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Model initialize
    _model.reset();
    initialize();
    // Switched off here and back on only after the final update() below, bracketing the whole
    // construction of the interface.
    setUpdateSimulation(false);
    // System.getProperty returns null when jnlp.codebase is not set; the URL constructor then
    // throws, and the empty catch leaves the codebase unset, as it does for a malformed value.
    try {
      setUserCodebase(new URL (System.getProperty("jnlp.codebase")));
    } catch(Exception exc) { }
    // This first update runs before any element has been created.
    update(); // update the control if not in swing thread
    // Swing components must be created on the event dispatch thread; when already on it,
    // createControl is called directly, because SwingUtilities.invokeAndWait throws an Error if
    // called from that thread.
    if (SwingUtilities.isEventDispatchThread()) createControl();  // the control must be build on the swing thread
    else { // if not on event dispatch thread, force the control to be built on it
      try {
        // invokeAndWait blocks the calling thread until createControl has returned, so the element
        // fields are assigned before the constructor goes on.
        SwingUtilities.invokeAndWait(new Runnable() { public void run() { createControl(); }});
      } catch (InvocationTargetException exc) {
        // An exception thrown inside createControl arrives wrapped in InvocationTargetException;
        // it is only printed, and construction continues with whatever elements were already
        // added.
        exc.printStackTrace();
      } catch(InterruptedException exc) {
        // Being interrupted while waiting is likewise only printed, and the constructor carries on
        // without waiting further.
        exc.printStackTrace();
      }
    }
    // Menu entries are added only after every element exists.
    addElementsMenuEntries();
    // Second update, now that the elements exist, so they show the current model values before
    // simulation updates are re-enabled.
    update();
    setUpdateSimulation(true);

    // Listeners implementation
    addListener("R","apply(\"R\")"); // model.R -> everywhere  
    addListener("RSquared","apply(\"RSquared\")"); // model.RSquared -> everywhere  
    addListener("omegaSystem","apply(\"omegaSystem\")"); // model.omegaSystem -> everywhere  
    addListener("omegaSystemSquared","apply(\"omegaSystemSquared\")"); // model.omegaSystemSquared -> everywhere  
    addListener("thetaSystem","apply(\"thetaSystem\")"); // model.thetaSystem -> everywhere  
    addListener("GM","apply(\"GM\")"); // model.GM -> everywhere  
    addListener("launchLatitude","apply(\"launchLatitude\")"); // model.launchLatitude -> everywhere  
    addListener("launchLatitudeRad","apply(\"launchLatitudeRad\")"); // model.launchLatitudeRad -> everywhere  
    addListener("launchHeight","apply(\"launchHeight\")"); // model.launchHeight -> everywhere  
    addListener("launchSpeed","apply(\"launchSpeed\")"); // model.launchSpeed -> everywhere  
    addListener("launchElevation","apply(\"launchElevation\")"); // model.launchElevation -> everywhere  
    addListener("launchDirection","apply(\"launchDirection\")"); // model.launchDirection -> everywhere  
    addListener("cosineLaunchLatitude","apply(\"cosineLaunchLatitude\")"); // model.cosineLaunchLatitude -> everywhere  
    addListener("sineLaunchLatitude","apply(\"sineLaunchLatitude\")"); // model.sineLaunchLatitude -> everywhere  
    addListener("cosineLaunchElevation","apply(\"cosineLaunchElevation\")"); // model.cosineLaunchElevation -> everywhere  
    addListener("sineLaunchElevation","apply(\"sineLaunchElevation\")"); // model.sineLaunchElevation -> everywhere  
    addListener("cosineLaunchDirection","apply(\"cosineLaunchDirection\")"); // model.cosineLaunchDirection -> everywhere  
    addListener("sineLaunchDirection","apply(\"sineLaunchDirection\")"); // model.sineLaunchDirection -> everywhere  
    addListener("vxEquator","apply(\"vxEquator\")"); // model.vxEquator -> everywhere  
    addListener("vzEquator","apply(\"vzEquator\")"); // model.vzEquator -> everywhere  
    addListener("vyRotation","apply(\"vyRotation\")"); // model.vyRotation -> everywhere  
    addListener("vyLaunch","apply(\"vyLaunch\")"); // model.vyLaunch -> everywhere  
    addListener("x","apply(\"x\")"); // model.x -> everywhere  
    addListener("vx","apply(\"vx\")"); // model.vx -> everywhere  
    addListener("y","apply(\"y\")"); // model.y -> everywhere  
    addListener("vy","apply(\"vy\")"); // model.vy -> everywhere  
    addListener("z","apply(\"z\")"); // model.z -> everywhere  
    addListener("vz","apply(\"vz\")"); // model.vz -> everywhere  
    addListener("radialDistanceSquared","apply(\"radialDistanceSquared\")"); // model.radialDistanceSquared -> everywhere  
    addListener("radialDistance","apply(\"radialDistance\")"); // model.radialDistance -> everywhere  
    addListener("cosineTheta","apply(\"cosineTheta\")"); // model.cosineTheta -> everywhere  
    addListener("sineTheta","apply(\"sineTheta\")"); // model.sineTheta -> everywhere  
    addListener("xCoro","apply(\"xCoro\")"); // model.xCoro -> everywhere  
    addListener("yCoro","apply(\"yCoro\")"); // model.yCoro -> everywhere  
    addListener("thetaProjectileCoro","apply(\"thetaProjectileCoro\")"); // model.thetaProjectileCoro -> everywhere  
    addListener("phiProjectile","apply(\"phiProjectile\")"); // model.phiProjectile -> everywhere  
    addListener("phiProjectileDegrees","apply(\"phiProjectileDegrees\")"); // model.phiProjectileDegrees -> everywhere  
    addListener("xDisplay2D","apply(\"xDisplay2D\")"); // model.xDisplay2D -> everywhere  
    addListener("yDisplay2D","apply(\"yDisplay2D\")"); // model.yDisplay2D -> everywhere  
    addListener("altitude","apply(\"altitude\")"); // model.altitude -> everywhere  
    addListener("earthSurfaceDisplacement","apply(\"earthSurfaceDisplacement\")"); // model.earthSurfaceDisplacement -> everywhere  
    addListener("plumblineAngleTan","apply(\"plumblineAngleTan\")"); // model.plumblineAngleTan -> everywhere  
    addListener("plumblineAtSurface","apply(\"plumblineAtSurface\")"); // model.plumblineAtSurface -> everywhere  
    addListener("plumblineDescending","apply(\"plumblineDescending\")"); // model.plumblineDescending -> everywhere  
    addListener("t","apply(\"t\")"); // model.t -> everywhere  
    addListener("dt","apply(\"dt\")"); // model.dt -> everywhere  
    // One of only two boolean variables in the list; peakDetected, two lines down, is the other,
    // and every other variable is a double.
    addListener("instantPlay","apply(\"instantPlay\")"); // model.instantPlay -> everywhere  
    addListener("peakDetected","apply(\"peakDetected\")"); // model.peakDetected -> everywhere  
    addListener("previousAltitude","apply(\"previousAltitude\")"); // model.previousAltitude -> everywhere  
    addListener("newAltitude","apply(\"newAltitude\")"); // model.newAltitude -> everywhere  
    addListener("peakAltitude","apply(\"peakAltitude\")"); // model.peakAltitude -> everywhere  
    addListener("displacementMinX","apply(\"displacementMinX\")"); // model.displacementMinX -> everywhere  
    addListener("displacementMaxX","apply(\"displacementMaxX\")"); // model.displacementMaxX -> everywhere  
    addListener("displacementMinY","apply(\"displacementMinY\")"); // model.displacementMinY -> everywhere  
    addListener("displacementMaxY","apply(\"displacementMaxY\")"); // model.displacementMaxY -> everywhere  
    addListener("altitudeOverTimeMinX","apply(\"altitudeOverTimeMinX\")"); // model.altitudeOverTimeMinX -> everywhere  
    addListener("altitudeOverTimeMaxX","apply(\"altitudeOverTimeMaxX\")"); // model.altitudeOverTimeMaxX -> everywhere  
    addListener("altitudeOverTimeMinY","apply(\"altitudeOverTimeMinY\")"); // model.altitudeOverTimeMinY -> everywhere  
    addListener("altitudeOverTimeMaxY","apply(\"altitudeOverTimeMaxY\")"); // model.altitudeOverTimeMaxY -> everywhere  
  }

  /**
   * The no-argument read does nothing; model updates from the interface go through read(String),
   * one variable at a time.
   */
  public void read() { // update the model from user input and refresh others

  }

  /**
   * Compares _name with each literal in turn; because a literal's equals(null) is false, a null or
   * unknown name leaves the model unchanged. There is no else, but all the names differ, so at
   * most one assignment runs: read("launchSpeed") only sets _model.launchSpeed from
   * getDouble("launchSpeed"). Derived fields such as cosineLaunchLatitude are not recomputed here.
   */
  public void read(String _name) { // update the model from user input and refresh others
    if("R".equals(_name)) _model.R = getDouble("R"); // from user input
    if("RSquared".equals(_name)) _model.RSquared = getDouble("RSquared"); // from user input
    if("omegaSystem".equals(_name)) _model.omegaSystem = getDouble("omegaSystem"); // from user input
    if("omegaSystemSquared".equals(_name)) _model.omegaSystemSquared = getDouble("omegaSystemSquared"); // from user input
    if("thetaSystem".equals(_name)) _model.thetaSystem = getDouble("thetaSystem"); // from user input
    if("GM".equals(_name)) _model.GM = getDouble("GM"); // from user input
    // The five user-editable launch inputs (latitude, height, speed, elevation, direction) are
    // written into the model by these lines.
    if("launchLatitude".equals(_name)) _model.launchLatitude = getDouble("launchLatitude"); // from user input
    if("launchLatitudeRad".equals(_name)) _model.launchLatitudeRad = getDouble("launchLatitudeRad"); // from user input
    if("launchHeight".equals(_name)) _model.launchHeight = getDouble("launchHeight"); // from user input
    if("launchSpeed".equals(_name)) _model.launchSpeed = getDouble("launchSpeed"); // from user input
    if("launchElevation".equals(_name)) _model.launchElevation = getDouble("launchElevation"); // from user input
    if("launchDirection".equals(_name)) _model.launchDirection = getDouble("launchDirection"); // from user input
    if("cosineLaunchLatitude".equals(_name)) _model.cosineLaunchLatitude = getDouble("cosineLaunchLatitude"); // from user input
    if("sineLaunchLatitude".equals(_name)) _model.sineLaunchLatitude = getDouble("sineLaunchLatitude"); // from user input
    if("cosineLaunchElevation".equals(_name)) _model.cosineLaunchElevation = getDouble("cosineLaunchElevation"); // from user input
    if("sineLaunchElevation".equals(_name)) _model.sineLaunchElevation = getDouble("sineLaunchElevation"); // from user input
    if("cosineLaunchDirection".equals(_name)) _model.cosineLaunchDirection = getDouble("cosineLaunchDirection"); // from user input
    if("sineLaunchDirection".equals(_name)) _model.sineLaunchDirection = getDouble("sineLaunchDirection"); // from user input
    if("vxEquator".equals(_name)) _model.vxEquator = getDouble("vxEquator"); // from user input
    if("vzEquator".equals(_name)) _model.vzEquator = getDouble("vzEquator"); // from user input
    if("vyRotation".equals(_name)) _model.vyRotation = getDouble("vyRotation"); // from user input
    if("vyLaunch".equals(_name)) _model.vyLaunch = getDouble("vyLaunch"); // from user input
    if("x".equals(_name)) _model.x = getDouble("x"); // from user input
    if("vx".equals(_name)) _model.vx = getDouble("vx"); // from user input
    if("y".equals(_name)) _model.y = getDouble("y"); // from user input
    if("vy".equals(_name)) _model.vy = getDouble("vy"); // from user input
    if("z".equals(_name)) _model.z = getDouble("z"); // from user input
    if("vz".equals(_name)) _model.vz = getDouble("vz"); // from user input
    if("radialDistanceSquared".equals(_name)) _model.radialDistanceSquared = getDouble("radialDistanceSquared"); // from user input
    if("radialDistance".equals(_name)) _model.radialDistance = getDouble("radialDistance"); // from user input
    if("cosineTheta".equals(_name)) _model.cosineTheta = getDouble("cosineTheta"); // from user input
    if("sineTheta".equals(_name)) _model.sineTheta = getDouble("sineTheta"); // from user input
    if("xCoro".equals(_name)) _model.xCoro = getDouble("xCoro"); // from user input
    if("yCoro".equals(_name)) _model.yCoro = getDouble("yCoro"); // from user input
    if("thetaProjectileCoro".equals(_name)) _model.thetaProjectileCoro = getDouble("thetaProjectileCoro"); // from user input
    if("phiProjectile".equals(_name)) _model.phiProjectile = getDouble("phiProjectile"); // from user input
    if("phiProjectileDegrees".equals(_name)) _model.phiProjectileDegrees = getDouble("phiProjectileDegrees"); // from user input
    if("xDisplay2D".equals(_name)) _model.xDisplay2D = getDouble("xDisplay2D"); // from user input
    if("yDisplay2D".equals(_name)) _model.yDisplay2D = getDouble("yDisplay2D"); // from user input
    if("altitude".equals(_name)) _model.altitude = getDouble("altitude"); // from user input
    if("earthSurfaceDisplacement".equals(_name)) _model.earthSurfaceDisplacement = getDouble("earthSurfaceDisplacement"); // from user input
    if("plumblineAngleTan".equals(_name)) _model.plumblineAngleTan = getDouble("plumblineAngleTan"); // from user input
    if("plumblineAtSurface".equals(_name)) _model.plumblineAtSurface = getDouble("plumblineAtSurface"); // from user input
    if("plumblineDescending".equals(_name)) _model.plumblineDescending = getDouble("plumblineDescending"); // from user input
    if("t".equals(_name)) _model.t = getDouble("t"); // from user input
    if("dt".equals(_name)) _model.dt = getDouble("dt"); // from user input
    // instantPlay and peakDetected are boolean fields, so they are read with getBoolean; every
    // other variable here uses getDouble.
    if("instantPlay".equals(_name)) _model.instantPlay = getBoolean("instantPlay"); // from user input
    if("peakDetected".equals(_name)) _model.peakDetected = getBoolean("peakDetected"); // from user input
    if("previousAltitude".equals(_name)) _model.previousAltitude = getDouble("previousAltitude"); // from user input
    if("newAltitude".equals(_name)) _model.newAltitude = getDouble("newAltitude"); // from user input
    if("peakAltitude".equals(_name)) _model.peakAltitude = getDouble("peakAltitude"); // from user input
    if("displacementMinX".equals(_name)) _model.displacementMinX = getDouble("displacementMinX"); // from user input
    if("displacementMaxX".equals(_name)) _model.displacementMaxX = getDouble("displacementMaxX"); // from user input
    if("displacementMinY".equals(_name)) _model.displacementMinY = getDouble("displacementMinY"); // from user input
    if("displacementMaxY".equals(_name)) _model.displacementMaxY = getDouble("displacementMaxY"); // from user input
    if("altitudeOverTimeMinX".equals(_name)) _model.altitudeOverTimeMinX = getDouble("altitudeOverTimeMinX"); // from user input
    if("altitudeOverTimeMaxX".equals(_name)) _model.altitudeOverTimeMaxX = getDouble("altitudeOverTimeMaxX"); // from user input
    if("altitudeOverTimeMinY".equals(_name)) _model.altitudeOverTimeMinY = getDouble("altitudeOverTimeMinY"); // from user input
    if("altitudeOverTimeMaxY".equals(_name)) _model.altitudeOverTimeMaxY = getDouble("altitudeOverTimeMaxY"); // from user input
  }

  /**
   * Pushes every model field into the control's variable table, so each element bound to one of
   * these names can show the new value; the work grows with the number of variables, not with what
   * changed.
   */
  public void propagateValues() { // refresh all values
    // These two values come from the simulation, not the model; startStopButton is bound to
    // _isPaused, so its state tracks whether the simulation is paused.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());

    // From here on the model fields follow the same order as in read(String).
    setValue("R",_model.R); // model.R -> everywhere
    setValue("RSquared",_model.RSquared); // model.RSquared -> everywhere
    setValue("omegaSystem",_model.omegaSystem); // model.omegaSystem -> everywhere
    setValue("omegaSystemSquared",_model.omegaSystemSquared); // model.omegaSystemSquared -> everywhere
    setValue("thetaSystem",_model.thetaSystem); // model.thetaSystem -> everywhere
    setValue("GM",_model.GM); // model.GM -> everywhere
    setValue("launchLatitude",_model.launchLatitude); // model.launchLatitude -> everywhere
    setValue("launchLatitudeRad",_model.launchLatitudeRad); // model.launchLatitudeRad -> everywhere
    setValue("launchHeight",_model.launchHeight); // model.launchHeight -> everywhere
    setValue("launchSpeed",_model.launchSpeed); // model.launchSpeed -> everywhere
    setValue("launchElevation",_model.launchElevation); // model.launchElevation -> everywhere
    setValue("launchDirection",_model.launchDirection); // model.launchDirection -> everywhere
    setValue("cosineLaunchLatitude",_model.cosineLaunchLatitude); // model.cosineLaunchLatitude -> everywhere
    setValue("sineLaunchLatitude",_model.sineLaunchLatitude); // model.sineLaunchLatitude -> everywhere
    setValue("cosineLaunchElevation",_model.cosineLaunchElevation); // model.cosineLaunchElevation -> everywhere
    setValue("sineLaunchElevation",_model.sineLaunchElevation); // model.sineLaunchElevation -> everywhere
    setValue("cosineLaunchDirection",_model.cosineLaunchDirection); // model.cosineLaunchDirection -> everywhere
    setValue("sineLaunchDirection",_model.sineLaunchDirection); // model.sineLaunchDirection -> everywhere
    setValue("vxEquator",_model.vxEquator); // model.vxEquator -> everywhere
    setValue("vzEquator",_model.vzEquator); // model.vzEquator -> everywhere
    setValue("vyRotation",_model.vyRotation); // model.vyRotation -> everywhere
    setValue("vyLaunch",_model.vyLaunch); // model.vyLaunch -> everywhere
    setValue("x",_model.x); // model.x -> everywhere
    setValue("vx",_model.vx); // model.vx -> everywhere
    setValue("y",_model.y); // model.y -> everywhere
    setValue("vy",_model.vy); // model.vy -> everywhere
    setValue("z",_model.z); // model.z -> everywhere
    setValue("vz",_model.vz); // model.vz -> everywhere
    setValue("radialDistanceSquared",_model.radialDistanceSquared); // model.radialDistanceSquared -> everywhere
    setValue("radialDistance",_model.radialDistance); // model.radialDistance -> everywhere
    setValue("cosineTheta",_model.cosineTheta); // model.cosineTheta -> everywhere
    setValue("sineTheta",_model.sineTheta); // model.sineTheta -> everywhere
    setValue("xCoro",_model.xCoro); // model.xCoro -> everywhere
    setValue("yCoro",_model.yCoro); // model.yCoro -> everywhere
    setValue("thetaProjectileCoro",_model.thetaProjectileCoro); // model.thetaProjectileCoro -> everywhere
    setValue("phiProjectile",_model.phiProjectile); // model.phiProjectile -> everywhere
    setValue("phiProjectileDegrees",_model.phiProjectileDegrees); // model.phiProjectileDegrees -> everywhere
    setValue("xDisplay2D",_model.xDisplay2D); // model.xDisplay2D -> everywhere
    setValue("yDisplay2D",_model.yDisplay2D); // model.yDisplay2D -> everywhere
    // altitude feeds both the y values of trace2 and the read-only altitude field.
    setValue("altitude",_model.altitude); // model.altitude -> everywhere
    setValue("earthSurfaceDisplacement",_model.earthSurfaceDisplacement); // model.earthSurfaceDisplacement -> everywhere
    setValue("plumblineAngleTan",_model.plumblineAngleTan); // model.plumblineAngleTan -> everywhere
    // This single value drives both the y position of the plumblineAtSurface shape and the
    // read-only plumbline field.
    setValue("plumblineAtSurface",_model.plumblineAtSurface); // model.plumblineAtSurface -> everywhere
    setValue("plumblineDescending",_model.plumblineDescending); // model.plumblineDescending -> everywhere
    setValue("t",_model.t); // model.t -> everywhere
    setValue("dt",_model.dt); // model.dt -> everywhere
    setValue("instantPlay",_model.instantPlay); // model.instantPlay -> everywhere
    setValue("peakDetected",_model.peakDetected); // model.peakDetected -> everywhere
    setValue("previousAltitude",_model.previousAltitude); // model.previousAltitude -> everywhere
    setValue("newAltitude",_model.newAltitude); // model.newAltitude -> everywhere
    setValue("peakAltitude",_model.peakAltitude); // model.peakAltitude -> everywhere
    setValue("displacementMinX",_model.displacementMinX); // model.displacementMinX -> everywhere
    setValue("displacementMaxX",_model.displacementMaxX); // model.displacementMaxX -> everywhere
    setValue("displacementMinY",_model.displacementMinY); // model.displacementMinY -> everywhere
    setValue("displacementMaxY",_model.displacementMaxY); // model.displacementMaxY -> everywhere
    setValue("altitudeOverTimeMinX",_model.altitudeOverTimeMinX); // model.altitudeOverTimeMinX -> everywhere
    setValue("altitudeOverTimeMaxX",_model.altitudeOverTimeMaxX); // model.altitudeOverTimeMaxX -> everywhere
    setValue("altitudeOverTimeMinY",_model.altitudeOverTimeMinY); // model.altitudeOverTimeMinY -> everywhere
    setValue("altitudeOverTimeMaxY",_model.altitudeOverTimeMaxY); // model.altitudeOverTimeMaxY -> everywhere
  }
// --------------------------
// CREATION METHODS
// --------------------------

  private void createControl() {
    // Hidden frame: not visible, green and 100 by 100, with waitForReset set; no field keeps it
    // and no element below names it as a parent.
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true")
       .setProperty("visible","false").setProperty("background","green")
       .setProperty("size","100,100");

    // Main window: exit is true and onExit calls the model's _onExit method; BORDER:0,2 gives a
    // border layout with 0 horizontal and 2 vertical gap, placed at 251,165 with size 800 by 500.
    drawingFrame = (Component) addElement(new ControlFrame(),"drawingFrame")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("exit","true")
       .setProperty("onExit","_model._onExit()")
       .setProperty("waitForReset","true")
       .setProperty("title","Ballistics")
       .setProperty("layout","BORDER:0,2")
       .setProperty("visible","true")
       .setProperty("location","251,165")
       .setProperty("size","800,500")
       .setProperty("resizable","true")
       .getObject();

    // GRID:1,2,3,0 is one row and two columns with a 3 pixel horizontal gap, so the left and right
    // containers split the width equally, about (800 - 3) / 2, or 398 pixels each, in a window of
    // full width.
    displayContainerPanel = (JPanel) addElement(new ControlPanel(),"displayContainerPanel")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("position","center")
       .setProperty("parent","drawingFrame")
       .setProperty("layout","GRID:1,2,3,0")
       .setProperty("background","WHITE")
       .getObject();

    leftContainerPanel = (JPanel) addElement(new ControlPanel(),"leftContainerPanel")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","displayContainerPanel")
       .setProperty("layout","border")
       .setProperty("borderType","LINE")
       .setProperty("borderColor","LIGHTGRAY")
       .getObject();

    // Displacement plot; the axis limits are bound by name to displacementMinX, displacementMaxX,
    // displacementMinY and displacementMaxY, and square keeps one meter the same length on both
    // axes.
    leftPlottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"leftPlottingPanel")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("position","center")
       .setProperty("parent","leftContainerPanel")
       .setProperty("autoscaleX","true")
       .setProperty("autoscaleY","true")
       .setProperty("minimumX","displacementMinX")
       .setProperty("maximumX","displacementMaxX")
       .setProperty("minimumY","displacementMinY")
       .setProperty("maximumY","displacementMaxY")
       .setProperty("square","true")
       .setProperty("title","Displacement")
       .setProperty("titleX","East-West displacement in meters")
       .setProperty("titleY","North-South displacement in meters")
       .getObject();

    // pixelSize true makes sizeX and sizeY mean 3 by 3 screen pixels rather than plot units, so
    // the marker keeps its size when the axes rescale.
    dot = (ElementShape) addElement(new ControlShape2D(),"dot")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","leftPlottingPanel")
       .setProperty("x","0.0")
       .setProperty("y","plumblineDescending")
       .setProperty("sizeX","3")
       .setProperty("sizeY","3")
       .setProperty("pixelSize","true")
       .setProperty("lineColor","LIGHTGRAY")
       .setProperty("fillColor","LIGHTGRAY")
       .setProperty("lineWidth","5")
       .getObject();

    // The element and the variable bound to its y property share the name plumblineAtSurface; it
    // is the y property value that links the shape to the model.
    plumblineAtSurface = (ElementShape) addElement(new ControlShape2D(),"plumblineAtSurface")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","leftPlottingPanel")
       .setProperty("y","plumblineAtSurface")
       .setProperty("sizeX","3")
       .setProperty("sizeY","3")
       .setProperty("pixelSize","true")
       .setProperty("lineColor","BLACK")
       .setProperty("lineWidth","5")
       .getObject();

    // Plots the path as points (xDisplay2D, yDisplay2D); norepeat skips a point equal to the
    // previous one, so updates without movement add no duplicates, and connected joins the points
    // with lines of stroke 3.
    trace = (InteractiveTrace) addElement(new ControlTrace(),"trace")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","leftPlottingPanel")
       .setProperty("x","xDisplay2D")
       .setProperty("y","yDisplay2D")
       .setProperty("norepeat","true")
       .setProperty("connected","true")
       .setProperty("color","LIGHTGRAY")
       .setProperty("stroke","3")
       .getObject();

    rightContainerPanel = (JPanel) addElement(new ControlPanel(),"rightContainerPanel")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","displayContainerPanel")
       .setProperty("layout","border")
       .setProperty("borderType","LINE")
       .setProperty("borderColor","LIGHTGRAY")
       .getObject();

    // Altitude plot; its limits are bound to the altitudeOverTime variables, and unlike the left
    // plot it is not square, since time and altitude have different units.
    rightPlottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"rightPlottingPanel")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("position","center")
       .setProperty("parent","rightContainerPanel")
       .setProperty("autoscaleX","true")
       .setProperty("autoscaleY","true")
       .setProperty("minimumX","altitudeOverTimeMinX")
       .setProperty("maximumX","altitudeOverTimeMaxX")
       .setProperty("minimumY","altitudeOverTimeMinY")
       .setProperty("maximumY","altitudeOverTimeMaxY")
       .setProperty("title","Altitude over time")
       .setProperty("titleX","Time")
       .setProperty("titleY","Altitude")
       .getObject();

    // Adds the point (t, altitude) on each update, with the same norepeat and connected settings
    // as the displacement trace.
    trace2 = (InteractiveTrace) addElement(new ControlTrace(),"trace2")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","rightPlottingPanel")
       .setProperty("x","t")
       .setProperty("y","altitude")
       .setProperty("norepeat","true")
       .setProperty("connected","true")
       .setProperty("color","LIGHTGRAY")
       .setProperty("stroke","3")
       .getObject();

    // GRID:3,0,0,0 is three rows with as many columns as needed; its three children,
    // buttonsCheckboxes, parsedNumberFields and outputNumberfields, each take one row in the order
    // they are created.
    controlPanel = (JPanel) addElement(new ControlPanel(),"controlPanel")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("position","south")
       .setProperty("parent","drawingFrame")
       .setProperty("layout","GRID:3,0,0,0")
       .getObject();

    // BORDER:2,0 puts the button row in the centre and the check box panel on the east side, with
    // a 2 pixel horizontal gap.
    buttonsCheckboxes = (JPanel) addElement(new ControlPanel(),"buttonsCheckboxes")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","controlPanel")
       .setProperty("layout","BORDER:2,0")
       .getObject();

    // One row holding, left to right, the start/stop, step and reset view buttons.
    buttonsLeftPanel = (JPanel) addElement(new ControlPanel(),"buttonsLeftPanel")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("position","center")
       .setProperty("parent","buttonsCheckboxes")
       .setProperty("layout","GRID:1,0,0,0")
       .getObject();

    // Bound to _isPaused: the on state is labelled Play and runs actionOn, and the off state is
    // labelled Pause and runs actionOff. Since propagateValues writes _isPaused from the
    // simulation, the label follows the run state, so while paused the button offers Play.
    startStopButton = (JButton) addElement(new ControlTwoStateButton(),"startStopButton")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("position","center")
       .setProperty("parent","buttonsLeftPanel")
       .setProperty("variable","_isPaused")
       .setProperty("tooltip","Toggle between playing and pause")
       .setProperty("textOn","Play")
       .setProperty("actionOn","_model._method_for_startStopButton_actionOn()")
       .setProperty("textOff","Pause")
       .setProperty("actionOff","_model._method_for_startStopButton_actionOff()")
       .getObject();

    // Runs the model's step method; like every element here it also carries
    // updateAfterModelAction() as its second action.
    step = (JButton) addElement(new ControlButton(),"step")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","buttonsLeftPanel")
       .setProperty("text","Step")
       .setProperty("action","_model._method_for_step_action()")
       .setProperty("tooltip","Run one step of the evolution")
       .getObject();

    // Calls the model's reset view method, separate from the full reset offered by generalReset.
    resetView = (JButton) addElement(new ControlButton(),"resetView")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","buttonsLeftPanel")
       .setProperty("text","Reset view")
       .setProperty("action","_model._method_for_resetView_action()")
       .setProperty("tooltip","Reinitialize view using the current user inputs")
       .getObject();

    // HBOX lays instantPlay and generalReset out horizontally inside a light grey line border.
    checkBoxesPanel = (JPanel) addElement(new ControlPanel(),"checkBoxesPanel")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("position","east")
       .setProperty("parent","buttonsCheckboxes")
       .setProperty("layout","HBOX")
       .setProperty("borderType","LINE")
       .setProperty("borderColor","LIGHTGRAY")
       .getObject();

    instantPlay = (JCheckBox) addElement(new ControlCheckBox(),"instantPlay")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","checkBoxesPanel")
       .setProperty("variable","instantPlay")
       .setProperty("text","Instant play")
       .setProperty("tooltip","Instantplay: after changing input value play the simulation instantly")
       .getObject();

    // Runs the model's general reset method on a click.
    generalReset = (JButton) addElement(new ControlButton(),"generalReset")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","checkBoxesPanel")
       .setProperty("text","Reset")
       .setProperty("action","_model._method_for_generalReset_action()")
       .setProperty("tooltip","Complete reset")
       .getObject();

    // HBOX row holding the five editable launch inputs, left to right.
    parsedNumberFields = (JPanel) addElement(new ControlPanel(),"parsedNumberFields")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","controlPanel")
       .setProperty("layout","HBOX")
       .getObject();

    // The format pattern shows the prefix text followed by two decimals, so 45.678 is displayed as
    // " Latitude = 45.68"; the action calls the model's latitude method when the field's action
    // fires.
    launchLatitude = (JTextField) addElement(new ControlParsedNumberField(),"launchLatitude")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","parsedNumberFields")
       .setProperty("variable","launchLatitude")
       .setProperty("format"," Latitude = 0.00")
       .setProperty("action","_model._method_for_launchLatitude_action()")
       .setProperty("tooltip","Latitude from which object is launched/released")
       .getObject();

    // Same two-decimal layout as the latitude field, so 120.456 shows as " Height = 120.46".
    launchHeight = (JTextField) addElement(new ControlParsedNumberField(),"launchHeight")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","parsedNumberFields")
       .setProperty("variable","launchHeight")
       .setProperty("format"," Height = 0.00")
       .setProperty("action","_model._method_for_launchHeight_action()")
       .setProperty("tooltip","Height above surface")
       .getObject();

    launchSpeed = (JTextField) addElement(new ControlParsedNumberField(),"launchSpeed")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","parsedNumberFields")
       .setProperty("variable","launchSpeed")
       .setProperty("format"," Launch speed = 0.00")
       .setProperty("action","_model._method_for_launchSpeed_action()")
       .setProperty("tooltip","Release/Launch speed")
       .getObject();

    launchElevation = (JTextField) addElement(new ControlParsedNumberField(),"launchElevation")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","parsedNumberFields")
       .setProperty("variable","launchElevation")
       .setProperty("format"," Launch elevation = 0.00")
       .setProperty("action","_model._method_for_launchElevation_action()")
       .setProperty("tooltip","Elevation of launch orientiation")
       .getObject();

    launchDirection = (JTextField) addElement(new ControlParsedNumberField(),"launchDirection")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","parsedNumberFields")
       .setProperty("variable","launchDirection")
       .setProperty("format"," Launch direction = 0.00")
       .setProperty("action","_model._method_for_launchDirection_action()")
       .setProperty("tooltip","Direction of the projectile launch")
       .getObject();

    // HBOX row holding the six read-only output fields.
    outputNumberfields = (JPanel) addElement(new ControlPanel(),"outputNumberfields")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","controlPanel")
       .setProperty("layout","HBOX")
       .getObject();

    // Six decimals, so 0.1234567 shows as "Plumbline = 0.123457"; editable false keeps the user
    // from typing into it.
    plumbline = (JTextField) addElement(new ControlParsedNumberField(),"plumbline")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","outputNumberfields")
       .setProperty("variable","plumblineAtSurface")
       .setProperty("format","Plumbline = 0.000000")
       .setProperty("editable","false")
       .setProperty("tooltip","Point where the plumb line points to")
       .getObject();

    // Bound to xDisplay2D, the same value the displacement trace uses as its x coordinate.
    displacementX = (JTextField) addElement(new ControlParsedNumberField(),"displacementX")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("position","center")
       .setProperty("parent","outputNumberfields")
       .setProperty("variable","xDisplay2D")
       .setProperty("format","x = 0.000000")
       .setProperty("editable","false")
       .setProperty("tooltip","East-West Distance along surface to point of launch")
       .getObject();

    // Bound to yDisplay2D, the y coordinate of the displacement trace.
    displacementY = (JTextField) addElement(new ControlParsedNumberField(),"displacementY")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","outputNumberfields")
       .setProperty("variable","yDisplay2D")
       .setProperty("format","y = 0.000000")
       .setProperty("editable","false")
       .setProperty("tooltip","North-South Distance along surface to point of launch")
       .getObject();

    // Three decimals, so an altitude of 1234.56789 shows as "altitude = 1234.568".
    altitude = (JTextField) addElement(new ControlParsedNumberField(),"altitude")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","outputNumberfields")
       .setProperty("variable","altitude")
       .setProperty("format","altitude = 0.000")
       .setProperty("editable","false")
       .setProperty("tooltip","Current height above the surface")
       .getObject();

    // Bound to the model's time t, the same value trace2 uses as its x coordinate.
    time = (JTextField) addElement(new ControlParsedNumberField(),"time")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","outputNumberfields")
       .setProperty("variable","t")
       .setProperty("format","t = 0.000000")
       .setProperty("editable","false")
       .setProperty("tooltip","The amount of time that has elapsed")
       .getObject();

    // The pattern "0" has no decimal places, so only whole numbers appear, for example 12.7 shows
    // as "Earth motion = 13".
    earthSurfaceDisplacement = (JTextField) addElement(new ControlParsedNumberField(),"earthSurfaceDisplacement")
       .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
       .setProperty("parent","outputNumberfields")
       .setProperty("variable","earthSurfaceDisplacement")
       .setProperty("format","Earth motion = 0")
       .setProperty("editable","false")
       .setProperty("tooltip","How much the EArth has moved")
       .getObject();

  }

  /**
   * Reapplies only the literal property values set in createControl; bound properties such as
   * variable, the x and y of traces, axis limits and action strings are not reset here. The base
   * class reset runs last.
   */
  public void reset() {
    getElement("drawingFrame")
    .setProperty("title","Ballistics")
    .setProperty("visible","true")
    .setProperty("resizable","true");

    getElement("displayContainerPanel")
    .setProperty("background","WHITE");

    getElement("leftContainerPanel")
    .setProperty("borderType","LINE")
    .setProperty("borderColor","LIGHTGRAY");

    getElement("leftPlottingPanel")
    .setProperty("autoscaleX","true")
    .setProperty("autoscaleY","true")
    .setProperty("square","true")
    .setProperty("title","Displacement")
    .setProperty("titleX","East-West displacement in meters")
    .setProperty("titleY","North-South displacement in meters");

    // Only the fixed x of 0.0 is restored; the dot's y stays bound to plumblineDescending.
    getElement("dot")
    .setProperty("x","0.0")
    .setProperty("sizeX","3")
    .setProperty("sizeY","3")
    .setProperty("pixelSize","true")
    .setProperty("lineColor","LIGHTGRAY")
    .setProperty("fillColor","LIGHTGRAY")
    .setProperty("lineWidth","5");

    getElement("plumblineAtSurface")
    .setProperty("sizeX","3")
    .setProperty("sizeY","3")
    .setProperty("pixelSize","true")
    .setProperty("lineColor","BLACK")
    .setProperty("lineWidth","5");

    getElement("trace")
    .setProperty("norepeat","true")
    .setProperty("connected","true")
    .setProperty("color","LIGHTGRAY")
    .setProperty("stroke","3");

    getElement("rightContainerPanel")
    .setProperty("borderType","LINE")
    .setProperty("borderColor","LIGHTGRAY");

    getElement("rightPlottingPanel")
    .setProperty("autoscaleX","true")
    .setProperty("autoscaleY","true")
    .setProperty("title","Altitude over time")
    .setProperty("titleX","Time")
    .setProperty("titleY","Altitude");

    getElement("trace2")
    .setProperty("norepeat","true")
    .setProperty("connected","true")
    .setProperty("color","LIGHTGRAY")
    .setProperty("stroke","3");

    getElement("controlPanel");

    getElement("buttonsCheckboxes");

    getElement("buttonsLeftPanel");

    // Labels and tooltip are restored, while the button's variable _isPaused and its actions keep
    // their bindings.
    getElement("startStopButton")
    .setProperty("tooltip","Toggle between playing and pause")
    .setProperty("textOn","Play")
    .setProperty("textOff","Pause");

    getElement("step")
    .setProperty("text","Step")
    .setProperty("tooltip","Run one step of the evolution");

    getElement("resetView")
    .setProperty("text","Reset view")
    .setProperty("tooltip","Reinitialize view using the current user inputs");

    getElement("checkBoxesPanel")
    .setProperty("borderType","LINE")
    .setProperty("borderColor","LIGHTGRAY");

    getElement("instantPlay")
    .setProperty("text","Instant play")
    .setProperty("tooltip","Instantplay: after changing input value play the simulation instantly");

    getElement("generalReset")
    .setProperty("text","Reset")
    .setProperty("tooltip","Complete reset");

    getElement("parsedNumberFields");

    getElement("launchLatitude")
    .setProperty("format"," Latitude = 0.00")
    .setProperty("tooltip","Latitude from which object is launched/released");

    getElement("launchHeight")
    .setProperty("format"," Height = 0.00")
    .setProperty("tooltip","Height above surface");

    getElement("launchSpeed")
    .setProperty("format"," Launch speed = 0.00")
    .setProperty("tooltip","Release/Launch speed");

    getElement("launchElevation")
    .setProperty("format"," Launch elevation = 0.00")
    .setProperty("tooltip","Elevation of launch orientiation");

    getElement("launchDirection")
    .setProperty("format"," Launch direction = 0.00")
    .setProperty("tooltip","Direction of the projectile launch");

    getElement("outputNumberfields");

    // The output fields are set non-editable again, along with their formats and tooltips.
    getElement("plumbline")
    .setProperty("format","Plumbline = 0.000000")
    .setProperty("editable","false")
    .setProperty("tooltip","Point where the plumb line points to");

    getElement("displacementX")
    .setProperty("format","x = 0.000000")
    .setProperty("editable","false")
    .setProperty("tooltip","East-West Distance along surface to point of launch");

    getElement("displacementY")
    .setProperty("format","y = 0.000000")
    .setProperty("editable","false")
    .setProperty("tooltip","North-South Distance along surface to point of launch");

    getElement("altitude")
    .setProperty("format","altitude = 0.000")
    .setProperty("editable","false")
    .setProperty("tooltip","Current height above the surface");

    getElement("time")
    .setProperty("format","t = 0.000000")
    .setProperty("editable","false")
    .setProperty("tooltip","The amount of time that has elapsed");

    getElement("earthSurfaceDisplacement")
    .setProperty("format","Earth motion = 0")
    .setProperty("editable","false")
    .setProperty("tooltip","How much the EArth has moved");

    // The base reset runs after all local properties have been restored.
    super.reset();
  }

}
