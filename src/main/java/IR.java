/**
 * Holds an integer pair (i, r) compared field by field, so it can serve as a key in both sorted
 * and hash-based sets and maps.
 */
public class IR implements Comparable<IR> {

	private int i;
	private int r;

	public IR(int i, int r) {
		this.i = i;
		this.r = r;
	}

	public int getI() {
		return i;
	}

	public void setI(int i) {
		this.i = i;
	}

	public int getR() {
		return r;
	}

	public void setR(int r) {
		this.r = r;
	}

	@Override
	public boolean equals(Object otherIr) {
		IR other = (IR) otherIr;
		if (this.i == other.getI() && this.r == other.getR()) {
			return true;
		}
		return false;
	}

	/**
	 * Equal (i, r) pairs give equal hash codes, as hash-based sets and maps need.
	 */
	@Override
	public int hashCode() {
		return 31 * i + r;
	}

	@Override
	public int compareTo(IR o) {
		// Later checks override earlier ones, so i decides first and r only breaks ties; for
		// example (2, 5) against (3, 1) gives -1.
		int ret = 0;
		if ((this.i == o.i) && (this.r == o.r))
			ret = 0;
		if ((this.i == o.i) && (this.r < o.r))
			ret = -1;
		if ((this.i == o.i) && (this.r > o.r))
			ret = 1;
		if (this.i > o.i)
			ret = 1;
		if (this.i < o.i)
			ret = -1;
		return ret;
	}
}
