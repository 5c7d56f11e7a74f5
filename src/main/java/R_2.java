/**
 * Holds typ, x, y and life. Copy overwrites all four and returns this.
 */
public class R_2 {
	//struct
	public int typ=0;
	public int x=0;
	public int y=0;
	public int life=0;
    
	// コンストラクタ-です
	public R_2(){
	}
	public R_2 Copy(R_2 o){
		typ=o.typ;
		x=o.x;
		y=o.y;
		life=o.life;
		return this;
	}
}
