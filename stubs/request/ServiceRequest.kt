// Stand-in for a Play-services request.
package request

import android.os.Bundle

class ServiceRequest(bundle: Bundle) : u5.q(bundle)
