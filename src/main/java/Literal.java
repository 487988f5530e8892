/**
 * Pairs an IR with a sign, true for the plain variable, false for its negation.
 */
public class Literal {

	private IR ir;
	private boolean sign;
	
	
	public Literal(IR ir, boolean sign){
		this.ir = ir;
		this.sign = sign;
	}

	public IR getIr() {
		return ir;
	}

	public void setIr(IR ir) {
		this.ir = ir;
	}

	public boolean getSign() {
		return sign;
	}

	public void setSign(boolean sign) {
		this.sign = sign;
	}
}
