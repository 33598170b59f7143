// Stand-in for a billing service, which is not rebuilt: it never takes a payment and always answers
// that the purchase did not go through. Only a test's own call may make it answer paid.
package anywheresoftware.b4a.objects;

public class BillingStandIn {
	private static boolean paidForTest;

	/** For tests only: no app code calls this. */
	public static void answerPaidForTest(boolean paid) {
		paidForTest = paid;
	}

	/** True when the purchase of the product went through. */
	public boolean Purchase(String productId) {
		return paidForTest;
	}
}
