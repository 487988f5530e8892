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

	public void setListLiteral(List<Literal> listOfLiterals) {
		this.listOfLiterals = listOfLiterals;
	}

	/**
	 * This method will add literal to the list of literals of <code>this</code>.
	 * 
	 * @param literal to add to the list of literals.
	 */
	public void addLiteral(Literal literal) {
		listOfLiterals.add(literal);
	}

	/**
	 * This method will add literals to the list of literals of <code>this</code>.
	 * 
	 * @param literals to add to the list of literals.
	 */
	public void addLiterals(List<Literal> literals) {
		listOfLiterals.addAll(literals);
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
