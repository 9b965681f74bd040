// Stand-in for the runtime library's AbstractModel (org.colos.ejs.library), written from the
// calls in src/main/java/branozo.
package org.colos.ejs.library;

/**
 * A model run by a Simulation: the life cycle that the simulation calls, and the controls that
 * the model's own code hands on to the simulation.
 */
public abstract class AbstractModel {
  protected String[] __theArguments = null;
  protected LauncherApplet __theApplet = null;

  public abstract void reset();

  public abstract void initialize();

  public abstract void step();

  public abstract void update();

  public abstract void _freeMemory();

  public abstract View getView();

  public abstract Simulation getSimulation();

  public void _play() { getSimulation().play(); }

  public void _pause() { getSimulation().pause(); }

  public void _step() { getSimulation().step(); }

  public void _initialize() { getSimulation().initialize(); }

  public void _reset() { getSimulation().reset(); }

  /**
   * Ends the run: the loop stops for good, then the model frees its memory.
   */
  public void _onExit() {
    getSimulation().exit();
    _freeMemory();
  }

  public boolean _isApplet() { return __theApplet != null; }

  public LauncherApplet _getApplet() { return __theApplet; }
}
