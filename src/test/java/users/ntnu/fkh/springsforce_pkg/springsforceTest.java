/*
 * Drives the model through its Swing view as a user would. Each test builds the model as main
 * does, presses buttons or sets sliders on the event dispatch thread, lets the simulation's timer
 * run for a while with Thread.sleep, and then checks the model's fields. Each test ends by
 * disposing of the window it opened. The checks cover momentum, time, the traces, and the
 * closed-form motion of two masses on a spring.
 */
package users.ntnu.fkh.springsforce_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

import appletviewer.AppletViewer;

/**
 * The jobs of the simulation, done as a user does them in the window.
 */
class springsforceTest {

  @Test
  void mainOpensTheWindowWithTheView() throws Exception {
    // The frames open before main runs, so that newFrame can pick out the one main shows.
    List<Frame> before = List.of(Frame.getFrames());
    springsforce.main(new String[0]);
    Frame frame = newFrame(before);
    assertEquals("Frame", frame.getTitle());
    assertEquals(new Dimension(830, 360), frame.getSize());
    assertEquals(1, count(frame, DrawingPanel2D.class));
    assertEquals(1, count(frame, PlottingPanel2D.class));
    assertEquals(4, count(frame, JSliderDouble.class));
    assertEquals(3, count(frame, JButton.class));
    frame.dispose();
  }

  @Test
  void playRunsTheRowsAndPauseStopsThem() throws Exception {
    springsforce model = start();
    // Each row's momentum M*vx + m*vx2 holds through every step, because rate gives the block
    // -force/M and the ball force/m[i]. Every Runge-Kutta stage therefore changes the momentum by
    // zero, up to rounding.
    double[] momentum = momentum(model);
    onEdt(() -> model._view.playPauseButton.doClick());
    // Each timer step adds dt = 0.05 to t, so t > 0.2 needs about five steps within the 600 ms.
    Thread.sleep(600);
    onEdt(() -> model._view.playPauseButton.doClick());
    double t = model.t;
    assertTrue(t > 0.2);
    // After the pause no step runs, so t must not move.
    Thread.sleep(200);
    assertEquals(t, model.t);
    assertArrayEquals(momentum, momentum(model), 1e-9);
    // Each update recomputes L after the steps, so L always equals x2 - x.
    for (int i = 0; i < model.n; i++) assertEquals(model.x2[i] - model.x[i], model.L[i], 1e-12);
    // Index 4 is the last of the n = 5 rows' traces of F.
    assertTrue(model._view.traceSetF.data.getSeries(4).getItemCount() > 3);
    close(model);
  }

  @Test
  void initStartsTheRunAgainWithTheCurrentMassesAndVelocity() throws Exception {
    springsforce model = start();
    onEdt(() -> {
      model._view.sliderM2.setDoubleValue(4);
      model._view.sliderv0.setDoubleValue(2);
    });
    runFor(model, 300);
    // Initialization resets positions and velocities but not M or v0, so the blocks start again at
    // the new v0 = 2 with M = 4.
    onEdt(() -> model._view.init.doClick());
    assertEquals(0, model.t);
    assertEquals(4, model.M);
    for (int i = 0; i < model.n; i++) {
      assertEquals(0, model.x[i]);
      assertEquals(model.L0, model.x2[i]);
      assertEquals(2, model.vx[i], 1e-3);
      assertEquals(0, model.vx2[i]);
    }
    // The trace set is cleared on initialize, and the update that follows adds the first point.
    assertEquals(1, model._view.traceSet.data.getSeries(0).getItemCount());
    close(model);
  }

  @Test
  void resetBringsEveryVariableBackAndPauses() throws Exception {
    springsforce model = start();
    onEdt(() -> {
      model._view.sliderM2.setDoubleValue(6);
      model._view.sliderv0.setDoubleValue(2.5);
      model._view.sliderID.setDoubleValue(4);
      model._view.sliderM.setDoubleValue(9);
      model._view.playPauseButton.doClick();
    });
    Thread.sleep(300);
    // Reset pauses, restores every variable from _resetModel, and initializes again, so each
    // block's velocity is the default v0 = 1.
    onEdt(() -> model._view.resetButton.doClick());
    assertTrue(model._simulation.isPaused());
    assertEquals(0, model.t);
    assertEquals(2, model.M);
    assertEquals(1, model.v0);
    assertEquals(1, model.id);
    assertArrayEquals(new double[] { 1, 2, 3, 4, 5 }, model.m);
    assertArrayEquals(new double[] { 1, 1, 1, 1, 1 }, model.vx);
    assertEquals(2, model._view.sliderM2.getDoubleValue(), 1e-9);
    close(model);
  }

  @Test
  void theMSliderGivesTheBlocksAWholeMass() throws Exception {
    springsforce model = start();
    // 5.3 is expected to land on the whole mass 5. The block's width then becomes d/3*sqrt(5) =
    // 0.5*2.236 ≈ 1.118.
    onEdt(() -> model._view.sliderM2.setDoubleValue(5.3));
    assertEquals(5, model.M);
    assertEquals(model.d / 3 * Math.sqrt(5), (Double) model._view.shapeSet2.sizeX, 1e-12);
    close(model);
  }

  @Test
  void theIdSliderChoosesTheRowWhoseBallTheMSliderChanges() throws Exception {
    springsforce model = start();
    // 2.6 is expected to become row 3. Its drag action copies m[2] = 3 into mi, and the format ms
    // = 'm3='0. gives the title m3=3.
    onEdt(() -> model._view.sliderID.setDoubleValue(2.6));
    assertEquals(3, model.id);
    assertEquals(3, model.mi);
    assertEquals("m3=3.", ((TitledBorder) model._view.sliderM.getBorder()).getTitle());
    // The M slider's drag action writes mi into m[id - 1] = m[2]. The update then sets r[2] =
    // 0.4*cbrt(7) ≈ 0.765.
    onEdt(() -> model._view.sliderM.setDoubleValue(7));
    assertArrayEquals(new double[] { 1, 2, 7, 4, 5 }, model.m);
    assertEquals(0.4 * Math.cbrt(7), model.r[2], 1e-12);
    close(model);
  }

  @Test
  void theViSliderSetsTheInitialVelocityOnlyBeforeTheRun() throws Exception {
    springsforce model = start();
    // Before the run, the v0 drag action gives every block the new velocity.
    onEdt(() -> model._view.sliderv0.setDoubleValue(2));
    assertEquals(2, model.v0, 1e-3);
    for (double v : model.vx) assertEquals(model.v0, v);
    runFor(model, 300);
    // Once t > 0, the enabled method gives false, so the press below changes neither v0 nor vx.
    assertFalse(model._view.sliderv0.isEnabled());
    double[] vx = model.vx.clone();
    onEdt(() -> pressTrackEnd(model._view.sliderv0));
    assertEquals(2, model.v0, 1e-3);
    assertArrayEquals(vx, model.vx);
    close(model);
  }

  @Test
  void eachRowMovesAsTwoMassesOnASpring() {
    springsforce model = start();
    // 100 steps of 0.05 reach t = 5 without the view. L and F are only refreshed by _updateModel,
    // so it must be called here.
    for (int step = 0; step < 100; step++) model._stepModel();
    model._updateModel();
    for (int i = 0; i < model.n; i++) {
      double omega = Math.sqrt(model.k[i] * (1 / model.M + 1 / model.m[i]));
      // The spring length oscillates at omega = sqrt(k(1/M + 1/m)), starting with relative
      // velocity -v0. For row 0 (k = 2, M = 2, m = 1), omega = sqrt(3) ≈ 1.732, and L ≈ 2 -
      // 0.577*sin(8.66) ≈ 1.60.
      assertEquals(model.L0 - model.v0 / omega * Math.sin(omega * model.t), model.L[i], 1e-4);
      assertEquals(model.k[i] * (model.L0 - model.L[i]), model.F[i], 1e-12);
    }
    close(model);
  }

  @Test
  void theAppletHostShowsTheViewInsideTheApplet() throws Exception {
    List<Frame> before = List.of(Frame.getFrames());
    AppletViewer.main(new String[] { springsforceApplet.class.getName(), "locale=es" });
    JFrame host = (JFrame) newFrame(before);
    // The stub host adds the applet as the content pane's first component.
    springsforceApplet applet = (springsforceApplet) host.getContentPane().getComponent(0);
    springsforce model = (springsforce) applet._model;
    assertTrue(SwingUtilities.isDescendingFrom(model._view.drawingPanel, applet));
    // The applet captured the view's window content, so that window never shows.
    assertFalse(model._view.drawingFrame.isShowing());
    onEdt(() -> model._view.playPauseButton.doClick());
    Thread.sleep(300);
    onEdt(applet::stop);
    double t = model.t;
    assertTrue(t > 0);
    Thread.sleep(200);
    assertEquals(t, model.t);
    host.dispose();
  }

  // The model, its simulation and view, as main builds them
  private static springsforce start() {
    return new springsforce(null, null, null, null, null, true);
  }

  private static void close(springsforce model) {
    ((Frame) model._view.drawingFrame).dispose();
  }

  private static void runFor(springsforce model, long millis) throws Exception {
    onEdt(model._simulation::play);
    Thread.sleep(millis);
    onEdt(model._simulation::pause);
  }

  private static void onEdt(Runnable action) throws Exception {
    // Waits for the action to finish, so the lines after it see its effects.
    SwingUtilities.invokeAndWait(action);
  }

  private static double[] momentum(springsforce model) {
    double[] p = new double[model.n];
    for (int i = 0; i < model.n; i++) p[i] = model.M * model.vx[i] + model.m[i] * model.vx2[i];
    return p;
  }

  private static Frame newFrame(List<Frame> before) {
    // get throws when no new frame is showing.
    return Stream.of(Frame.getFrames()).filter(f -> !before.contains(f) && f.isShowing()).findFirst().get();
  }

  private static int count(Container container, Class<?> type) {
    // Counts the container itself when it matches, then adds each child's count.
    int count = type.isInstance(container) ? 1 : 0;
    for (Component child : container.getComponents()) count += count((Container) child, type);
    return count;
  }

  // A user's press near the right end of a slider's track
  private static void pressTrackEnd(Component slider) {
    // Press then release, 8 px from the track's right end at mid height; only the press carries
    // the button-down mask.
    for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED }) {
      slider.dispatchEvent(new MouseEvent(slider, id, System.currentTimeMillis(), id == MouseEvent.MOUSE_PRESSED
          ? InputEvent.BUTTON1_DOWN_MASK : 0, slider.getWidth() - 8, slider.getHeight() / 2, 1, false, MouseEvent.BUTTON1));
    }
  }
}
