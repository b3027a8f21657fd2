/*
 * Fluent builder that fills a single ActivateRequest; every setter returns the builder so calls
 * chain. Fields left unset keep Java defaults: null token and zero type, timeout and retries.
 */
package egame.terminal.usersdk.giftdetail;

public class ActivateRequestBuilder {
	private final ActivateRequest request = new ActivateRequest();

	public ActivateRequestBuilder token(String token) {
		request.token = token;
		return this;
	}

	public ActivateRequestBuilder type(int type) {
		request.type = type;
		return this;
	}

	public ActivateRequestBuilder timeout(int timeout) {
		request.timeout = timeout;
		return this;
	}

	public ActivateRequestBuilder retryCount(int retryCount) {
		request.retryCount = retryCount;
		return this;
	}

	/**
	 * Returns the same instance every time, so setter calls made after build still change the
	 * request already handed out.
	 */
	public ActivateRequest build() {
		return request;
	}
}
