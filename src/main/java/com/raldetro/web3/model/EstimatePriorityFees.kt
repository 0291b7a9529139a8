package com.raldetro.web3.model

/**
 * per_compute_unit is nullable but has no default, so callers must pass it explicitly.
 */
data class EstimatePriorityFees(
    val per_compute_unit: PerComputeUnit?
)
