/*
 * Drives a Processing sketch named test without a window: click sets the mouse position and calls
 * its press handler, and frame runs setup and draw on an offscreen 640x600 Java2D renderer. Tests
 * assert on the sketch's public fields and on rendered pixels.
 */
import static org.junit.Assert.*;

import java.io.File;
import org.junit.Test;
import processing.awt.PGraphicsJava2D;

public class testTest {

	/**
	 * JUnit 4 makes a new instance per test, so each test starts from a fresh sketch.
	 */
	test s = new test();

	/**
	 * The coordinates are set first because the press handler reads mouseX and mouseY.
	 */
	void click(int x, int y) {
		s.mouseX = x;
		s.mouseY = y;
		s.mousePressed();
	}

	void frame() {
		PGraphicsJava2D g = new PGraphicsJava2D();
		g.setParent(s);
		g.setPrimary(false);
		g.setSize(640, 600);
		s.g = g;
		g.beginDraw();
		// Setup runs on every frame call, so it sits between beginDraw and endDraw with draw.
		s.setup();
		s.draw();
		g.endDraw();
	}

	@Test
	public void lampClickTogglesLamp() {
		click(60, 70);
		click(210, 140);
		assertEquals(1, s.values[0]);
		assertEquals(1, s.values[13]);
		click(60, 70);
		assertEquals(0, s.values[0]);
	}

	@Test
	public void colourKeysSetLampColour() {
		click(580, 140);
		click(60, 70);
		click(580, 70);
		click(110, 70);
		assertArrayEquals(new int[] { 1, 0 }, new int[] { s.ckey[0], s.ckey[1] });
	}

	@Test
	public void inputKeyRecordsRound() {
		click(580, 140);
		click(60, 70);
		click(260, 70);
		click(260, 70);
		click(580, 230);
		assertEquals(1, s.Num);
		assertArrayEquals(new int[] { 1, 1, 0, 0 }, new int[] { s.sumval[0], s.sumck[0], s.sumval[4], s.sumck[4] });
		assertEquals(0, s.values[0] + s.ckey[0]);
	}

	@Test
	public void displayKeyComputesBars() {
		click(580, 300);
		assertEquals(0, s.displaykey);
		click(580, 140);
		click(60, 70);
		click(580, 230);
		click(580, 230);
		click(580, 300);
		assertArrayEquals(new int[] { 150, 150 }, new int[] { s.pict1[0], s.pict2[0] });
		frame();
		// Pixels are read after endDraw, once the frame is finished.
		assertEquals(s.on, s.g.get(53, 450));
		assertEquals(s.red, s.g.get(61, 450));
	}

	@Test
	public void screenshotKeySavesFrame() throws InterruptedException {
		frame();
		File f = new File(s.sketchPath(s.mo + "_" + s.d + "_" + s.h + "_" + s.m + ".png"));
		click(575, 555);
		// Polls up to 50 times at 100 ms, about five seconds, for the file to appear.
		for (int i = 0; i < 50 && !f.exists(); i++)
			Thread.sleep(100);
		assertTrue(f.delete());
	}

	@Test
	public void drawShowsClockAndTrail() {
		s.mouseX = 100;
		s.mouseY = 200;
		// With frameCount at 3, the trail assertion expects the mouse position at index 3.
		s.frameCount = 3;
		frame();
		assertArrayEquals(new int[] { s.year(), s.month(), s.day() }, new int[] { s.y, s.mo, s.d });
		assertArrayEquals(new float[] { 100, 200 }, new float[] { s.mx[3], s.my[3] }, 0);
	}
}
