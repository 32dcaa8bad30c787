package ui.adapter

/** The cloud file list's adapter, under the name the page loader uses. */
typealias FileAdapter = IxnofenFileAdapter
