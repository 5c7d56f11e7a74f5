/**
 * Holds typ, x and y. Copy overwrites these from another instance and returns this.
 */
public class R_3 {
	//struct
	public int typ=0;
	public int x=0;
	public int y=0;
    
	// コンストラクタ-です
	public R_3(){
	}
	public R_3 Copy(R_3 o){
		typ=o.typ;
		x=o.x;
		y=o.y;
		return this;
	}
}
