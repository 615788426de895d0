package com.quamelia.coreapp.appmodules.home.videos.api;

/**
 * A generated protocol for invoking operations on a backend.
 */
@com.amazonaws.mobileconnectors.apigateway.annotation.Service(endpoint = "https://videos-api.example/prod")
public interface NlsVideoListClient {
    /**
     * A generated method invoker.
     *
     * @param request information about the HTTP request.
     * @return a response object.
     */
    com.amazonaws.mobileconnectors.apigateway.ApiResponse execute(com.amazonaws.mobileconnectors.apigateway.ApiRequest request);

    /**
     * A generated operation method.
     *
     * @param videoLanguage query parameter
     * @param updatedSinceMillis query parameter
     * @param modelName query parameter
     *
     * @return Result of the GET /vids-by-model-name operation returned by the service.
     */
    @com.amazonaws.mobileconnectors.apigateway.annotation.Operation(
        path = "/vids-by-model-name",
        method = "GET")
    VideoListOutput vidsByModelNameGet(
        @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(name="model_name", location="query")
        String modelName,@com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(name="video_language", location="query")
        String videoLanguage,@com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(name="updated_since_millis", location="query")
        String updatedSinceMillis);

    /**
     * A generated operation method.
     *
     * @param videoLanguage query parameter
     * @param productType query parameter
     * @param updatedSinceMillis query parameter
     *
     * @return Result of the GET /vids-by-product operation returned by the service.
     */
    @com.amazonaws.mobileconnectors.apigateway.annotation.Operation(
        path = "/vids-by-product",
        method = "GET")
    VideoListOutput vidsByProductGet(
        @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(name="video_language", location="query")
        String videoLanguage,@com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(name="product_type", location="query")
        String productType,@com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(name="updated_since_millis", location="query")
        String updatedSinceMillis);

    /**
     * A generated operation method.
     *
     * @param videoLanguage query parameter
     * @param updatedSinceMillis query parameter
     *
     * @return Result of the GET /vids operation returned by the service.
     */
    @com.amazonaws.mobileconnectors.apigateway.annotation.Operation(
        path = "/vids",
        method = "GET")
    VideoListOutput vidsGet(
        @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(name="video_language", location="query")
        String videoLanguage,@com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(name="updated_since_millis", location="query")
        String updatedSinceMillis);

}
