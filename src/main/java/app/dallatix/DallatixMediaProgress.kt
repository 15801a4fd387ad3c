/*
 * Pairs a media type with its progress percent; either may be null.
 */
package app.dallatix

import br.com.velrerix.domain.model.dallatix.DallatixPlayMedia

data class DallatixMediaProgress(val type: DallatixPlayMedia?, val percent: Double?)
