import java.util.ArrayList;
import java.util.List;

/**
 * A disjunction of literals. The list given to the constructor or setter is held as is, so changes
 * made to it elsewhere show up here.
 */
public class Clause {

	private List<Literal> listOfLiterals;

	public Clause(List<Literal> listOfLiterals) {
		this.listOfLiterals = listOfLiterals;
	}

	public Clause() {
		this(new ArrayList<Literal>());
	}

	public List<Literal> getListLiteral() {
		return listOfLiterals;
	}

	public void setListLiteral(List<Literal> listIR) {
		this.listOfLiterals = listIR;
	}

	/**
	 * This method will add literal to the list of literals of <code>this</code>.
	 * 
	 * @param ir to add to the list of literals.
	 */
	public void addLiteral(Literal ir) {
		listOfLiterals.add(ir);
	}

	/**
	 * This method will add literals to the list of literals of <code>this</code>.
	 * 
	 * @param irs to add to the list of literals.
	 */
	public void addLiterals(List<Literal> irs) {
		listOfLiterals.addAll(irs);
	}

	public int getClauseSize() {
		return listOfLiterals.size();
	}
	
	/**
	 * Index is zero-based and must be below getClauseSize(); otherwise the list throws.
	 */
	public Literal getLiteral(int index){
		return listOfLiterals.get(index);
	}

}
