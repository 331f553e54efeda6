/*
 * Holds a multi-frame sprite: images are loaded into numbered slots from resources, one slot is
 * selected as the current frame, and draw paints it centered on the x,y position.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Sprit{
	public int x,y,fila,colu;
	public int posado=0;
	public int color;
	private int frame=1,nframes;
	private Image[] sprites;
	public Sprit(int n){
		nframes=n;
		// The array has n+1 slots so frames can be numbered 1 through n, matching frame starting
		// at 1.
		sprites=new Image[n+1];
		
	}
	public void setX(int x){
		this.x=x;
	}
	public void setY(int y){
		this.y=y;
	}
	int getX(){
		return x;
	}
	int getY(){
		return y;
	}
	public int frameno(){
		return frame;
	}
	public void selFrame(int a){
		frame=a;
	}
	public  int frames(){
		return nframes;
	}
	public void addFrame(int i,String nombre){
		try {
			sprites[i]=Image.createImage(nombre);
		} catch (IOException e) {}
	}
	public void draw(Graphics g){
		g.drawImage(sprites[frame], x, y, Graphics.VCENTER | Graphics.HCENTER);
	}
}
