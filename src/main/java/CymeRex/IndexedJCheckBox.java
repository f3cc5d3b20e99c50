/*
 * Swing check box carrying an integer index, 0 until setIndex is called.
 */
package CymeRex;

import javax.swing.JCheckBox;

public class IndexedJCheckBox extends JCheckBox{

	int _index;

	public void setIndex(int index){
		_index=index;
	}

	public int getIndex(){
		return _index;
	}

}
