package CymeRex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The text cutting that reading the calendar page rests on: markers at the first position,
 * missing markers and an empty list.
 */
public class PerlCharListTest {

	@Test
	public void cutsAndFindsAtTheEdgesOfTheText() {
		PerlCharList cell = new PerlCharList("<b>x</b>");
		assertEquals("<b>", cell.cutSubstr("<", ">"));
		assertEquals("x</b>", cell.toString());

		PerlCharList text = new PerlCharList("a<b>c</b>d");
		assertEquals("<b>c</b>", text.substr("<b>", "</b>"));
		assertEquals("not found", text.substr("<i>", "</b>"));
		text.remove("<b>");
		assertEquals("ac</b>d", text.toString());

		assertEquals(-1, new PerlCharList("").findString("x"));
	}
}
