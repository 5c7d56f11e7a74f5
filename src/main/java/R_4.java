/**
 * Holds typ, x, y and life. Copy overwrites all four and returns this.
 */
public class R_4 {
	//struct
	public int typ=0;
	public int x=0;
	public int y=0;
	public int life=0;
    
	// コンストラクタ-です
	public R_4(){
	}
	public R_4 Copy(R_4 o){
		typ=o.typ;
		x=o.x;
		y=o.y;
		life=o.life;
		return this;
	}
}
