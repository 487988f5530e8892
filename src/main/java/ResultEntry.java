/**
 * Records one benchmark measurement: graph size n, edge count, clique size k, solver name, answer,
 * formula size, elapsed time and whether the run finished in time. toString renders these as one
 * tab-separated row.
 */
public class ResultEntry {

	private int n;
	private int numOfEdges;
	private int k;
	private String solverName;
	private boolean result;
	/**
	 * Variable and clause counts of the formula; stats passes zero for both on entries that built
	 * no formula.
	 */
	private int variables;
	private int clauses;
	/**
	 * Elapsed wall-clock time, which stats measures in milliseconds.
	 */
	private long time;
	/**
	 * Whether time stayed under the timeout; stats always passes true for the Bron entries.
	 */
	private boolean finish;
	
	public ResultEntry(int n, int numOfEdges, int k, String solverName, boolean result, int variables, int clauses, long time, boolean finish){
		this.n = n;
		this.numOfEdges = numOfEdges;
		this.k = k;
		this.solverName = solverName;
		this.result = result;
		this.variables = variables;
		this.clauses = clauses;
		this.time = time;
		this.finish = finish;
	}

	public int getN() {
		return n;
	}

	public void setN(int n) {
		this.n = n;
	}

	public int getNumOfEdges() {
		return numOfEdges;
	}

	public void setNumOfEdges(int numOfEdges) {
		this.numOfEdges = numOfEdges;
	}

	public int getK() {
		return k;
	}

	public void setK(int k) {
		this.k = k;
	}

	public String getSolverName() {
		return solverName;
	}

	public void setSolverName(String solverName) {
		this.solverName = solverName;
	}

	public boolean getResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public int getVariables() {
		return variables;
	}

	public void setVariables(int variables) {
		this.variables = variables;
	}

	public int getClauses() {
		return clauses;
	}

	public void setClauses(int clauses) {
		this.clauses = clauses;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public boolean getFinish() {
		return finish;
	}

	public void setFinish(boolean finish) {
		this.finish = finish;
	}
	
	@Override
	public String toString(){
		StringBuilder stringBuilder = new StringBuilder("");
		stringBuilder.append(getN() + "\t");
		stringBuilder.append(getNumOfEdges() + "\t");
		stringBuilder.append(getK() + "\t");
		stringBuilder.append(getSolverName() + "\t");
		stringBuilder.append(getResult() + "\t");
		stringBuilder.append(getVariables() + "\t");
		stringBuilder.append(getClauses() + "\t");
		stringBuilder.append(getTime() + "\t");
		stringBuilder.append(getFinish());
		return stringBuilder.toString();
	}
}
