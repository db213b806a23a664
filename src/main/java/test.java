/*
 * Runs a Processing sketch where twenty numbered lamps are toggled by clicks, each lamp also
 * records whether red was selected when toggled, and rounds are committed into running totals.
 * draw repaints every frame from the shared arrays, while mousePressed changes them. The commit
 * button folds values and ckey into sumval and sumck, then clears them. The display button turns
 * those totals into bar heights.
 */
import processing.core.PApplet;

public class test extends PApplet {

	int num = 10;
	float mx[] = new float[num];
	float my[] = new float[num];
	int off = color(4, 79, 111);
	int on = color(84, 145, 158);
	int red = color(150, 20, 20);
	int green = color(20, 150, 20);
	int blue = color(20, 20, 150);

	// 灯的定义
	int values[] = new int[20];
	/**
	 * 1 when a lamp was last toggled with red selected; after a commit it only counts if the lamp
	 * was lit.
	 */
	int ckey[] = new int[20];
	int sumval[] = new int[20];
	int sumck[] = new int[20];
	int pict1[] = new int[20];
	int pict2[] = new int[20];

	int colorkey;
	int displaykey;
	int sumkey;
	int Num = 0;

	/**
	 * displaytime refreshes these each frame, so the screenshot name in mousePressed uses the last
	 * drawn time.
	 */
	int y, mo, d, h, m, s;

	public void setup() {
		textSize(20);
		textAlign(CENTER);

	}

	public void draw() {

		background(off);
		mousetrail();
		// 定义右侧按键
		noStroke();
		fill(on);
		ellipse(580, 80, 30, 30);
		fill(red);
		ellipse(580, 150, 30, 30);
		fill(green);
		ellipse(580, 220, 30, 30);
		fill(blue);
		ellipse(580, 290, 30, 30);
		fill(250, 250, 20);
		ellipse(580, 550, 30, 30);

		// This local d hides the day field only inside draw.
		float d = dist(mouseX, mouseY, 580, 550);
		if (d < 30) {
			ellipse(580, 550, 35, 30);
		}

		// 灯的状态
		stroke(on);
		for (int i = 0; i < 20; i++) {
			if (values[i] == 1) {
				if (ckey[i] == 0)
					fill(on);
				else
					fill(red);
			} else
				fill(off);
			// Lamps 0 to 9 form the top row at y 60, lamps 10 to 19 the row at y 130, with 50 px
			// columns.
			if (i < 10) {
				rect(50 + i * 50, 60, 40, 40);
				fill(0);
				text(i + 1, 70 + i * 50, 90);
			} else {
				rect(50 + (i - 10) * 50, 130, 40, 40);
				fill(0);
				text(i + 1, 70 + (i - 10) * 50, 160);
			}
		}
		fill(0);
		text(Num, 580, 227);
		// Bars appear only after the display button succeeded once.
		if (displaykey == 1) {
			for (int i = 0; i < 20; i++) {
				fill(on);
				rect(50 + i * 25, 500 - pict1[i], 8, pict1[i]);
				text(sumval[i], 50 + i * 25, 500 - pict1[i]);
				fill(red);
				rect(50 + i * 25 + 8, 500 - pict2[i], 8, pict2[i]);
				text(sumck[i], 50 + i * 25 + 8, 500 - pict2[i]);
				textSize(16);
				fill(0);
				text(i + 1, 50 + i * 25 + 8, 520);

			}
		}
		displaytime();
	}

	public void mousePressed() {

		// 判断开关
		int pin = mouseX / 50 - 1;
		if (mouseY > 50 && mouseY < 120 && mouseX < 560 && pin >= 0 && pin < 10) {
			ckey[pin] = colorkey;
			if (values[pin] == 0)
				values[pin] = 1;
			else
				values[pin] = 0;
		}

		if (mouseY > 130 && mouseY < 200 && mouseX < 560 && pin >= 0 && pin < 10) {
			pin += 10;
			ckey[pin] = colorkey;
			if (values[pin] == 0)
				values[pin] = 1;
			else
				values[pin] = 0;
		}

		// 判断颜色键
		if (mouseY > 50 && mouseY < 120 && mouseX > 560 && mouseX < 590) {
			colorkey = 0;
		}
		if (mouseY > 130 && mouseY < 200 && mouseX > 560 && mouseX < 590) {
			colorkey = 1;
		}
		// 判断输入键
		if (mouseY > 210 && mouseY < 280 && mouseX > 560 && mouseX < 590) {
			Num++;
			for (int i = 0; i < 20; i++) {
				sumval[i] += values[i];
				// Zeroes the red mark of unlit lamps before it is summed.
				ckey[i] *= values[i];
				values[i] = 0;
				sumck[i] += ckey[i];
				ckey[i] = 0;
			}
		}
		// 判断显示键
		if (mouseY > 290 && mouseY < 360 && mouseX > 560 && mouseX < 590 && Num > 0) {
			displaykey = 1;
			for (int i = 0; i < 20; i++) {

				// Integer scaling to 300 px, e.g. 3 lit rounds of Num 4 give 3 * 300 / 4 = 225.
				pict1[i] = sumval[i] * 300 / Num;
				pict2[i] = sumck[i] * 300 / Num;
			}
		}

		// 判断保存窗口截屏键
		if (mouseY > 540 && mouseY < 570 && mouseX > 560 && mouseX < 590) {
			saveFrame(mo + "_" + d + "_" + h + "_" + m + ".png");
		}
	}

	// 实时时间显示代码段
	public void displaytime() {
		s = second();
		m = minute();
		h = hour();
		d = day();
		mo = month();
		y = year();
		textSize(16);
		text(y + "-" + mo + "-" + d + " " + h + ":" + m + ":" + s, 540, 590);
	}

	public void mousetrail() {
		noStroke();
		fill(255, 153);
		// Ring buffer of the last num positions; the loop draws oldest first with the smallest
		// size.
		int which = frameCount % num;
		mx[which] = mouseX;
		my[which] = mouseY;
		for (int i = 0; i < num; i++) {
			int index = (which + 1 + i) % num;
			ellipse(mx[index], my[index], i, i);
		}
	}

	public void settings() {
		size(640, 600);
	}

	static public void main(String[] passedArgs) {
		String[] appletArgs = new String[] { "--present", "--window-color=#FCFAFA", "--stop-color=#cccccc", "test" };
		if (passedArgs != null) {
			PApplet.main(concat(appletArgs, passedArgs));
		} else {
			PApplet.main(appletArgs);
		}
	}
}
