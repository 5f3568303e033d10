/*
 * Holds a fixed base URL, ending with a slash, for Amazon S3 in the us-east-1 region.
 */
package endpoint;

public final class S3Endpoint {

    public final String baseUrl = "https://s3.us-east-1.amazonaws.com/";
}
