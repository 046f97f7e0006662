package id.draveria.app.ui

// Default content type for filter row items: no content type.
internal val FilterItemsDefaultContentType: (Any?) -> Any? = { null }
