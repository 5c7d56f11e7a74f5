/**
 * Holds typ, x and y. Copy overwrites these from another instance and returns this.
 */
public class R_0 {
	//struct
	public int typ=0;
	public int x=0;
	public int y=0;
    
	// コンストラクタ-です
	public R_0(){
	}
	public R_0 Copy(R_0 o){
		typ=o.typ;
		x=o.x;
		y=o.y;
		return this;
	}
}
