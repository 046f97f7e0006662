package id.draveria.app.ui

// Default content type for catalog grid items: no content type.
internal val ExploreItemsDefaultContentType: (Any?) -> Any? = { null }
