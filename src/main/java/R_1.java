/**
 * Holds x and y. Copy overwrites both from another instance and returns this.
 */
public class R_1 {
	//struct
	public int x=0;
	public int y=0;
    
	// コンストラクタ-です
	public R_1(){
	}
	public R_1 Copy(R_1 o){
		x=o.x;
		y=o.y;
		return this;
	}
}
