package branozo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * The program as its main builds it, driven through its own view on the event dispatch thread.
 */
class Program implements AutoCloseable {
  /**
   * The model is built with no arguments, as main builds it when no options are given.
   */
  final ballistics model = new ballistics(new String[0]);
  final ballisticsView view = model._view;

  /**
   * 200 frames a second gives a timer delay of 1000 / 200 = 5 ms.
   */
  Program() {
    // The frames run faster than on screen; the steps are the same.
    model._simulation.setFPS(200);
  }

  /**
   * Every Swing read and write goes through here, so no test touches a component off the event
   * dispatch thread. Checked exceptions from the task or the wait come out as
   * IllegalStateException.
   */
  static <T> T onEdt(Callable<T> task) {
    AtomicReference<T> result = new AtomicReference<>();
    try {
      SwingUtilities.invokeAndWait(() -> {
        try {
          result.set(task.call());
        } catch (Exception exc) {
          throw new IllegalStateException(exc);
        }
      });
    } catch (Exception exc) {
      throw new IllegalStateException(exc);
    }
    return result.get();
  }

  void click(AbstractButton button) {
    onEdt(() -> { button.doClick(); return null; });
  }

  /** Types the text into the field and presses Enter. */
  void type(JTextField field, String text) {
    onEdt(() -> { field.setText(text); field.postActionEvent(); return null; });
  }

  String text(JTextField field) {
    return onEdt(field::getText);
  }

  /** Presses Play and waits until the run has stopped by itself. */
  void playToTheGround() throws InterruptedException {
    click(view.startStopButton);
    waitUntilPaused();
  }

  void waitUntilPaused() throws InterruptedException {
    // A 30 s cap makes a run that never lands fail instead of hanging.
    long end = System.currentTimeMillis() + 30000;
    // isPlaying is read on the event dispatch thread, where the timer's frames run, so it is never
    // read in the middle of a frame.
    while (onEdt(model._simulation::isPlaying)) {
      assertTrue(System.currentTimeMillis() < end, "the run did not stop");
      Thread.sleep(20);
    }
  }

  public void close() {
    // The run is paused before the frame is disposed, so no frame updates a disposed view.
    model._simulation.pause();
    onEdt(() -> { ((JFrame) view.drawingFrame).dispose(); return null; });
  }
}
