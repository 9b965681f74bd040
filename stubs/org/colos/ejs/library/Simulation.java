// Stand-in for the runtime library's Simulation (org.colos.ejs.library), written from the calls
// in src/main/java/branozo: the run loop and the life cycle of the model and its view.
package org.colos.ejs.library;

import java.net.URL;
import java.util.List;

import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtil;

public abstract class Simulation {
  private static String pathToLibrary = null;

  protected TranslatorUtil translatorUtil = null;
  protected VideoUtil videoUtil = null;

  private AbstractModel model = null;
  private View view = null;
  private URL codebase = null;
  private boolean underEjs = false;
  private boolean autoplay = false;
  private boolean playing = false;
  private boolean loopEnabled = true;
  private boolean exited = false;
  private int stepsPerDisplay = 1;
  // A Swing timer runs every frame on the event dispatch thread, as the view's own actions do.
  private final Timer timer = new Timer(100, event -> runFrame());

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  public void setCodebase(URL codebase) { this.codebase = codebase; }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }

  public void setModel(AbstractModel model) { this.model = model; }

  public AbstractModel getModel() { return model; }

  /**
   * Sets the view, then applies the view's texts to it.
   */
  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView() { return view; }

  /** The number of frames a second while playing. */
  public void setFPS(int fps) { timer.setDelay(1000 / fps); }

  /** The number of model steps in each frame. */
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  /** Whether a reset ends playing. */
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public abstract List<String> getWindowsList();

  public abstract String getMainWindow();

  /** Applies the texts of the view; the library itself has none to add. */
  protected void setViewLocale() { }

  /** The program's own options are read by its main; the library adds none. */
  public void processArguments(String[] args) { }

  /** Shows the current state in the window that the applet captured. */
  public void initEmersion() { view.update(); }

  public void play() {
    if (exited) return;
    playing = true;
    timer.start();
  }

  public void pause() {
    playing = false;
    timer.stop();
  }

  public boolean isPlaying() { return playing; }

  public boolean isPaused() { return !playing; }

  /** No frame runs until enableLoop(). */
  public void disableLoop() { loopEnabled = false; }

  public void enableLoop() { loopEnabled = true; }

  /** One evolution step, shown at once. */
  public void step() {
    model.step();
    model.update();
    view.update();
  }

  /** Brings the model and the view back to their first state. */
  public void reset() {
    pause();
    model.reset();
    view.reset();
    model.initialize();
    model.update();
    view.update();
    if (autoplay) play();
  }

  /** Initializes the model from its current values, which are kept. */
  public void initialize() {
    model.initialize();
    model.update();
    view.update();
  }

  /** Stops the loop for good. */
  void exit() {
    pause();
    exited = true;
  }

  private void runFrame() {
    if (!playing || !loopEnabled) return;
    // A step may pause the simulation, as an event does; the remaining steps are then skipped.
    for (int i = 0; i < stepsPerDisplay && playing; i++) model.step();
    model.update();
    view.update();
  }
}
